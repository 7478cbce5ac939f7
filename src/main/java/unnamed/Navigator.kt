package unnamed

import android.app.Activity
import android.content.Intent

import de.fennezo.UI.AppIntros.PartyIntro

/**
 * Opens the activities that live beside GameView.
 */
object Navigator {
    fun showPartyIntro(activity: Activity) {
        activity.startActivity(Intent(activity, PartyIntro::class.java))
    }
}
