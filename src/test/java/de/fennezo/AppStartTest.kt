/*
 * Checks what a user sees at launch: a fresh GameView opens on MainMenuFragment with zero coins
 * and zero stars. It also checks that recreating the activity keeps the main menu and drops an
 * open store dialog.
 */
package de.fennezo

import android.widget.Button
import android.widget.TextView

import de.fennezo.AppDriver.dialog
import de.fennezo.AppDriver.screen
import de.fennezo.AppDriver.tap
import de.fennezo.UI.activities.GameView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

import unnamed.MainMenuFragment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun freshInstallStartsOnTheMainMenuWithNoCoinsAndNoStars() {
        // Builds GameView directly instead of through AppDriver.start, so this case sets no
        // media-info provider.
        val gameView = Robolectric.buildActivity(GameView::class.java).setup().get()

        assertTrue(RuntimeEnvironment.getApplication() is MyApplication)
        assertTrue(gameView.fragMan.findFragmentById(R.id.fragment_container) is MainMenuFragment)
        for (id in listOf(R.id.startButton, R.id.button_settings, R.id.button_info, R.id.button_partyMode)) {
            assertNotNull(gameView.findViewById(id))
        }
        // The store button shows the coin count as its text, so "0" means a fresh install has no
        // coins.
        assertEquals("0", gameView.findViewById<Button>(R.id.buttonStore).text.toString())
        assertEquals("0", gameView.findViewById<TextView>(R.id.TextViewStarCount).text.toString())
    }

    @Test
    fun aRecreatedGameViewKeepsItsScreenAndClosesTheStore() {
        // The store opens under the tag TippDialog, which is the tag the last assertion checks
        // after recreation.
        tap(AppDriver.start().findViewById(R.id.buttonStore))
        val gameView = AppDriver.recreate()
        assertTrue(gameView.screen() is MainMenuFragment)
        assertNull(gameView.dialog("TippDialog"))
    }
}
