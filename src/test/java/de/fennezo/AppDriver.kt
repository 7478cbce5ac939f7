package de.fennezo

import android.app.DialogFragment
import android.app.Fragment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import de.fennezo.UI.activities.GameView

import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/**
 * Drives the app as a user does: starts GameView, taps views and lets the main looper run.
 */
object AppDriver {
    private lateinit var controller: ActivityController<GameView>

    fun start(): GameView {
        // The host knows the length of each raw sound, as a device knows its files.
        ShadowMediaPlayer.setMediaInfoProvider { _: DataSource -> ShadowMediaPlayer.MediaInfo(60000, 0) }
        controller = Robolectric.buildActivity(GameView::class.java).setup()
        return controller.get().also { idle() }
    }

    /** Recreates the started GameView from its saved state, as after a configuration change. */
    fun recreate(): GameView = controller.recreate().get().also { idle() }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun tap(view: View) {
        view.performClick()
        idle()
    }

    fun GameView.screen(): Fragment = fragMan.findFragmentById(R.id.fragment_container)

    fun GameView.dialog(tag: String): DialogFragment? = fragMan.findFragmentByTag(tag) as DialogFragment?

    fun DialogFragment.view(id: Int): View = dialog.findViewById(id)

    /** The rows a list shows on the screen (the tests' screen is tall enough for all of them). */
    fun AbsListView.rows(): List<View> {
        idle()
        return (0 until childCount).map { getChildAt(it) }
    }

    fun ViewGroup.all(): List<View> =
        (0 until childCount).map { getChildAt(it) }.flatMap { if (it is ViewGroup) listOf(it) + it.all() else listOf(it) }
}
