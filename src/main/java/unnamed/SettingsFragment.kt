/*
 * Builds the settings screen and wires three controls to the hosting GameView activity: a reset
 * button, a tap counter on the title, and a dialog for redeeming a code. The host is cast from the
 * fragment's activity, so the fragment works only inside a GameView. The reset path clears saved
 * progress first, then the coins, and then refreshes the store display.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent

import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.editText
import org.jetbrains.anko.sdk25.coroutines.onClick

class SettingsFragment : ViewCacheFragment() {

    private lateinit var layout: LinearLayout
    private lateinit var gameView: GameView
    /**
     * Counts taps for the life of this fragment instance and is never reset, so taps 7, 14, 21 and
     * so on each open the debug screen.
     */
    private var tapCount: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflater.inflate(R.layout.fragment_settings, container, false) as LinearLayout
        // The cast throws ClassCastException if the host activity is not a GameView.
        gameView = this.activity as GameView
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Settings"))

        // reset button
        layout.findViewById<Button>(R.id.settings_reset_button).setOnClickListener { resetPlayerData() }

        // every seventh tap on the title opens the hidden fragment
        val title = layout.findViewById<TextView>(R.id.fragmentSettingsTitle)
        title.onClick {
            tapCount++
            if (tapCount % 7 == 0) {
                gameView.showDebugFragment()
            }
        }

        val redeemButton = layout.findViewById<Button>(R.id.button_redeeem)
        redeemButton.onClick {
            alert {
                this.title = "Code einlösen"
                customView {
                    val input = editText()
                    // The field is read only when the positive button is pressed, so the code sent
                    // is whatever text was typed by then.
                    positiveButton("Einlösen") { redeemCode(input.text.toString()) }
                    negativeButton("Abbrechen") { }
                }
            }.show()
        }

        return layout
    }

    private fun redeemCode(code: String) {
        // Appends the code to the query string exactly as typed, and hands the link to any app
        // that handles ACTION_VIEW.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/redeem?code="+code))
        startActivity(intent)
    }

    private fun resetPlayerData() {
        GameDataManager.resetProgress(gameView)
        gameView.gameState.resetCoins()
        gameView.refreshStoreUi()
        Toast.makeText(gameView, "Spielerdaten wurden zurückgesetzt", Toast.LENGTH_SHORT).show()
    }
}
