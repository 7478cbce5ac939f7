/*
 * Robolectric tests that drive the whole app through the AppDriver helpers (start a game view, tap
 * views, find dialogs and screens, let the main looper run) and check the store, the settings
 * screen, the about screen, saving and restoring, migration of old level data and syncing with a
 * backend. Store behaviour comes from the billing stub's shared offered, owned and paid
 * collections, which each test fills before calling AppDriver.start(). Saved state lives in the
 * default SharedPreferences, and the sync test starts a BackendServer on the port of the app's
 * configured base path. Changes are made visible by calling persistSettings() and then idle(), and
 * a later AppDriver.start() reads them back.
 */
package de.fennezo

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import backend.BackendServer

import de.fennezo.AppDriver.all
import de.fennezo.AppDriver.dialog
import de.fennezo.AppDriver.idle
import de.fennezo.AppDriver.rows
import de.fennezo.AppDriver.screen
import de.fennezo.AppDriver.tap
import de.fennezo.AppDriver.view

import java.util.concurrent.CopyOnWriteArrayList

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import unnamed.BillingManager
import unnamed.ExpandableEntryView
import unnamed.GameDataManager
import unnamed.LogcatFragment
import unnamed.Product
import unnamed.Purchase
import unnamed.StoreEntryView

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class StoreSettingsAndSyncTest {
    /**
     * The default SharedPreferences of the Robolectric application, the same ones the app reads;
     * one test plants old level data here before starting.
     */
    private val prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())

    @Before
    fun storeIsEmpty() {
        // The billing stub keeps these collections in its companion object, which outlives a
        // single test, so they are emptied first to stop one test's products or purchases from
        // reaching the next.
        BillingManager.offered.clear()
        BillingManager.owned.clear()
        BillingManager.paid.clear()
    }

    /**
     * Builds five products from cents: for example 199 gives the price text "%.2f" of 1.99 and 199
     * * 10000 = 1,990,000 micros.
     */
    private fun offerCatalog() {
        listOf("70coins" to 99, "150coins" to 199, "230coins" to 299, "500coins" to 499, "1020coins" to 999)
            .forEach { (id, cents) -> BillingManager.offered.add(Product(id, "%.2f".format(cents / 100.0), "€", cents * 10000L)) }
    }

    @Test
    fun withoutProductsTheStoreSaysItHasNoConnection() {
        val gameView = AppDriver.start()
        tap(gameView.findViewById(R.id.buttonStore))
        val list = gameView.dialog("TippDialog")!!.view(R.id.listViewStore) as ListView
        // With no offered products the list gets no adapter, and the ListView shows its empty
        // view, the no-connection notice.
        assertNull(list.adapter)
        assertEquals(list.emptyView, gameView.dialog("TippDialog")!!.view(R.id.DialogStoreNoConnection))
    }

    @Test
    fun aBoughtPackGrantsItsContentsAndOwnedPurchasesAreRestored() {
        offerCatalog()
        // An owned purchase is handled at start: the 500coins pack gives 500 coins, 5 stars and 9
        // player slots, and it is consumed, which the stub's consume does by removing it from
        // owned.
        BillingManager.owned.add(Purchase("500coins"))
        val gameView = AppDriver.start()
        assertEquals(500, gameView.gameState.coins)
        assertEquals(5, GameDataManager.settingsHolder.boughtStars)
        assertEquals(9, gameView.gameState.partyState.availablePlayerSlots)
        assertEquals("5", gameView.findViewById<TextView>(R.id.TextViewStarCount).text.toString())
        assertTrue(BillingManager.owned.isEmpty())

        tap(gameView.findViewById(R.id.buttonStore))
        val list = gameView.dialog("TippDialog")!!.view(R.id.listViewStore) as ListView
        val entries = list.rows().map { it as StoreEntryView }
        // One entry per active catalog product.
        assertEquals(5, list.adapter.count)
        assertEquals(listOf("Kleine Hilfe", "Große Hilfe"),
            entries.take(2).map { it.findViewById<TextView>(R.id.inAppPackageTitle).text.toString() })
        val big = entries[1]
        // "%.2f" formats with the default locale, so the separator may be a dot or a comma; the
        // replace makes the check pass either way.
        assertEquals("1,99€", big.findViewById<Button>(R.id.button_price).text.toString().replace('.', ','))
        assertEquals("Enthält:\n150 Münzen\n1 Party Spieler\nWerbefreiheit\n",
            big.findViewById<TextView>(R.id.StoreEntryContentAsText).text.toString())
        assertEquals(View.GONE, big.findViewById<View>(R.id.starsView).visibility)

        // Unpaid: the purchase is cancelled and the dialog is gone.
        tap(big.findViewById(R.id.button_price))
        assertNull(gameView.dialog("TippDialog"))
        assertEquals("Kauf abgebrochen.", ShadowToast.getTextOfLatestToast())

        // Now the purchase succeeds: coins go from 500 to 650, slots from 9 to 10, ads are
        // switched off, and consume empties paid again.
        BillingManager.paid.add("150coins")
        tap(gameView.findViewById(R.id.buttonStore))
        val again = (gameView.dialog("TippDialog")!!.view(R.id.listViewStore) as ListView).rows()
        tap(again[1].findViewById(R.id.button_price))
        assertEquals(650, gameView.gameState.coins)
        assertEquals("650", gameView.findViewById<Button>(R.id.buttonStore).text.toString())
        assertEquals(10, gameView.gameState.partyState.availablePlayerSlots)
        assertFalse(GameDataManager.settingsHolder.showAdvertisement)
        assertTrue(BillingManager.paid.isEmpty())
    }

    @Test
    fun settingsResetTheProgressOpenTheLogAndRedeemACode() {
        val gameView = AppDriver.start()
        // Progress is made and saved first so the reset has something to undo.
        gameView.gameState.coins = 40
        GameDataManager.getLevels()[0].audioSnippetList[0].isSolved = true
        gameView.persistSettings()
        idle()
        tap(gameView.findViewById(R.id.button_settings))
        val settings = gameView.screen().view
        tap(settings.findViewById(R.id.settings_reset_button))
        assertEquals(0, gameView.gameState.coins)
        assertFalse(GameDataManager.getLevels()[0].audioSnippetList[0].isSolved)
        assertEquals("0", gameView.findViewById<Button>(R.id.buttonStore).text.toString())
        assertEquals("Spielerdaten wurden zurückgesetzt", ShadowToast.getTextOfLatestToast())

        // Six taps on the title leave the log closed; the seventh opens the LogcatFragment.
        repeat(6) { tap(settings.findViewById(R.id.fragmentSettingsTitle)) }
        assertFalse(gameView.screen() is LogcatFragment)
        tap(settings.findViewById(R.id.fragmentSettingsTitle))
        assertTrue(gameView.screen() is LogcatFragment)
        // Back returns to the settings screen, so the settings view found earlier is used again
        // for the redeem button.
        gameView.onBackPressed()
        idle()

        tap(settings.findViewById(R.id.button_redeeem))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The redeem dialog's only EditText is found by walking the dialog's decor view.
        val field = (alert.window!!.decorView as android.view.ViewGroup).all().filterIsInstance<EditText>().single()
        field.setText("ABC123")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // The entered code is passed as the code query parameter of the Play Store redeem link.
        assertEquals(Uri.parse("https://play.google.com/redeem?code=ABC123"), shadowOf(gameView).nextStartedActivity.data)
    }

    @Test
    fun theImprintAndThePrivacyEntriesShowOnTheirTabs() {
        val gameView = AppDriver.start()
        tap(gameView.findViewById(R.id.button_info))
        val about = gameView.screen().view
        val imprint = about.findViewById<TextView>(R.id.textview_imprint)
        assertTrue(imprint.text.startsWith("Impressum"))
        // The active tab is marked by a ColorDrawable background in the tab_active color.
        assertEquals(gameView.getColor(R.color.tab_active), (about.findViewById<Button>(R.id.button_imprint).background as ColorDrawable).color)

        tap(about.findViewById(R.id.button_privacy))
        assertEquals(View.GONE, imprint.visibility)
        assertEquals(gameView.getColor(R.color.tab_active), (about.findViewById<Button>(R.id.button_privacy).background as ColorDrawable).color)
        val entries = (about.findViewById<LinearLayout>(R.id.contentLayout)).all().filterIsInstance<ExpandableEntryView>()
        assertEquals(listOf("Allgemeines", "Spielstand", "Server", "Werbung und Käufe"),
            entries.map { it.findViewById<TextView>(R.id.textView_heading).text.toString() })
        // The second entry, "Spielstand", starts collapsed; tapping its heading expands it and
        // tapping the expand button collapses it again.
        val entry = entries[1]
        val detail = entry.findViewById<TextView>(R.id.textview_content)
        assertEquals(View.GONE, detail.visibility)
        tap(entry.findViewById(R.id.textView_heading))
        assertEquals(View.VISIBLE, detail.visibility)
        assertTrue(detail.text.startsWith("Münzen, Sterne"))
        assertEquals(R.drawable.ic_expand_less, shadowOf(entry.findViewById<ImageButton>(R.id.button_expand).drawable).createdFromResId)
        tap(entry.findViewById(R.id.button_expand))
        assertEquals(View.GONE, detail.visibility)
    }

    @Test
    fun theGameIsSavedAndComesBackAfterARestart() {
        // A var, because the game is started a second time below to read back what was saved.
        var gameView = AppDriver.start()
        gameView.gameState.coins = 33
        val snippet = GameDataManager.getLevels()[0].audioSnippetList[2]
        snippet.isSolved = true
        GameDataManager.getLevels()[1].audioSnippetList[0].boughtChars.add(1)
        GameDataManager.getLevels()[1].audioSnippetList[0].hintBought = true
        GameDataManager.settingsHolder.boughtStars = 1
        gameView.persistSettings()
        idle()

        // A fresh start has to bring back coins, stars, solved flags, bought letters and hints
        // from storage.
        gameView = AppDriver.start()
        assertEquals(33, gameView.gameState.coins)
        assertEquals(1, GameDataManager.settingsHolder.boughtStars)
        assertTrue(GameDataManager.getLevels()[0].audioSnippetList[2].isSolved)
        assertEquals(listOf(1), GameDataManager.getLevels()[1].audioSnippetList[0].boughtChars)
        assertTrue(GameDataManager.getLevels()[1].audioSnippetList[0].hintBought)
        // The title comes from the level catalog, so it is present after a restart without being
        // part of the save.
        assertEquals("Folge 2", GameDataManager.getLevels()[0].audioSnippetList[2].additionalTitle)
        assertEquals("2", gameView.findViewById<TextView>(R.id.TextViewStarCount).text.toString())
    }

    @Test
    fun oldLevelDataIsMigratedOnceAndChangedSolutionsRefundTheirLetters() {
        // Old-format level data under the old key: the first snippet solved, the second with two
        // bought letters and unsolved.
        prefs.edit().putString("PREFERENCE_FILE_LEVELDATA", """[{"name":"Level 1","starLimit":0,"audioSnippetList":[
            {"id":1,"name":"Die Waldwichtel","isSolved":true},
            {"id":2,"name":"Kapitän Knöpfchen","isSolved":false,"boughtChars":[0,2]}]}]""").commit()
        val gameView = AppDriver.start()
        assertTrue(GameDataManager.getLevels()[0].audioSnippetList[0].isSolved)
        assertTrue(GameDataManager.getLevels()[0].audioSnippetList[1].boughtChars.isEmpty())
        // The solved flag survives, the bought letters are dropped and refunded as 30 coins, and
        // the old key is removed so the migration does not run again.
        assertEquals(30, gameView.gameState.coins)
        assertEquals("Weil sich die Seriennamen verändert haben, bekommst du Münzen zurück.", ShadowToast.getTextOfLatestToast())
        assertFalse(prefs.contains("PREFERENCE_FILE_LEVELDATA"))
    }

    @Test
    fun savingRegistersThePlayerAndSendsItsValuesAndSolvedSnippets() {
        // The app's server base path; its port is used for the BackendServer started below.
        val basePath = RuntimeEnvironment.getApplication().getString(R.string.noticeDatabaseLetUserWaitNotEscape)
        // Offline, the saves of the start register no player and end without a crash.
        val crashes = CopyOnWriteArrayList<Throwable>()
        // Saves made while offline run off the main thread, so uncaught exceptions are collected
        // through the default handler; the one-second sleep gives those threads time to finish
        // before the handler is cleared.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes.add(e) }
        val gameView = AppDriver.start()
        Thread.sleep(1000)
        Thread.setDefaultUncaughtExceptionHandler(null)
        assertEquals(listOf<Throwable>(), crashes)
        // No server answered, so no player ID was stored.
        assertEquals("", GameDataManager.settingsHolder.playerUUID)

        val server = BackendServer(Uri.parse(basePath).port).start()
        try {
            // The next save with the server up registers the player.
            gameView.persistSettings()
            idle()
            // Waits for both the stored player ID and the first /updateSolved; the extra 300 ms
            // lets any trailing request arrive before the list is cleared, so it is not counted in
            // the next round.
            waitFor { GameDataManager.settingsHolder.playerUUID.isNotEmpty() && server.received.count { it.first == "/updateSolved" } > 0 }
            Thread.sleep(300)
            val uuid = GameDataManager.settingsHolder.playerUUID
            assertTrue(server.received.any { it.first == "/register" })
            server.received.clear()

            GameDataManager.getLevels()[0].audioSnippetList[1].isSolved = true
            gameView.gameState.coins = 12
            gameView.persistSettings()
            idle()
            // A second save sends exactly one /updateSolved and one /updatePlayer and no
            // /register, since a player ID already exists.
            waitFor { server.received.count { it.first == "/updateSolved" || it.first == "/updatePlayer" } == 2 }
            assertTrue(server.received.none { it.first == "/register" })
            val update = server.received.last { it.first == "/updatePlayer" }.second
            assertTrue(("playerID" to uuid) in update && ("coins" to "12") in update)
            val solved = server.received.last { it.first == "/updateSolved" }.second
            // The solved snippets travel as one parameter; only the one solved in this test is
            // listed.
            assertEquals(listOf("playerID" to uuid, "solvedSeriesIDs" to "id0002"), solved)
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop()
        }
    }

    /**
     * Polls every 50 ms for at most 10 seconds and returns quietly on timeout, leaving the
     * assertions that follow to fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10000
        while (!condition() && System.currentTimeMillis() < deadline) Thread.sleep(50)
    }
}
