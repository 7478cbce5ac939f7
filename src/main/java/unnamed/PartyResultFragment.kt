/*
 * Shows the result of a party. The crowned leader's name appears, or a draw label when partyState
 * reports a draw. The player list is shown, and confetti plays when the fragment starts.
 * onCreateView reads everything from gameView.gameState.partyState and stores rootLayout, which
 * onStart needs, so the view must already exist when onStart runs. The button returns to the
 * config screen through showPartyConfig(true).
 */
package unnamed

import android.app.Fragment
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import com.vanniktech.emoji.EmojiTextView
import de.fennezo.R
import de.fennezo.UI.activities.GameView
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.jetbrains.anko.sdk25.coroutines.onClick
import unnamed.AppResourceIds.AppViewIds

class PartyResultFragment : Fragment() {

    private lateinit var rootLayout: ViewGroup
    private lateinit var gameView:GameView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The cast throws if the host activity is not a GameView.
        gameView = activity as GameView
        rootLayout = inflater.inflate(R.layout.partyresults, container, false) as ViewGroup
        // This button ID is shared with the config layout. Here it leads back to the party screen
        // instead of starting a party.
        rootLayout.findViewById<ImageButton>(AppViewIds.btn_partyConfigStartParty).onClick { gameView.showPartyConfig(true) }


        // The leader can be null; the safe call then sets the name text to null instead of
        // throwing.
        val leadingPlayer = gameView.gameState.partyState.getLeadingPlayer()
        // The draw check decides the case, so on a draw the leader is read but not shown.
        if (!gameView.gameState.partyState.isDrawGame()) {
            rootLayout.findViewById<TextView>(AppViewIds.textViewFirstPlaceName).text = leadingPlayer?.name
            rootLayout.findViewById<EmojiTextView>(AppViewIds.textViewFirstPlaceEmoji).text = "👑"
        } else {
            rootLayout.findViewById<TextView>(AppViewIds.textViewFirstPlaceName).text = "Unentschieden"
            rootLayout.findViewById<EmojiTextView>(AppViewIds.textViewFirstPlaceEmoji).text = "😋"
        }

        rootLayout.findViewById<EmojiTextView>(AppViewIds.partyConfigTitle).text = "Party-Modus 🎉"
        // This is the same adapter the config screen uses, but with the extra true argument.
        rootLayout.findViewById<ListView>(AppViewIds.partyConfigPlayerEntries).adapter = PlayerListAdapter(gameView, true)

        return rootLayout
    }

    /**
     * onStart runs every time the fragment becomes visible again, so the confetti replays on each
     * return, not only the first time.
     */
    override fun onStart() {
        super.onStart()
        // bringToFront makes the confetti draw above the sibling views in the same parent.
        rootLayout.findViewById<KonfettiView>(AppViewIds.viewKonfetti).bringToFront()

        // The display width in pixels sets the horizontal spawn range; on a 1080-pixel screen the
        // x range is -50 to 1130.
        val displayMetrics = DisplayMetrics()
        val windowManager = gameView.windowManager
        windowManager.defaultDisplay.getMetrics(displayMetrics)


        // Particles fly in any direction at speeds 1 to 5, fade out, and live up to 8 seconds.
        // streamFor emits 150 per second for 3 seconds, roughly 450 in total.
        val colors = intArrayOf(Color.parseColor("#4CAF50"), Color.parseColor("#00BCD4"), Color.parseColor("#009688"), Color.parseColor("#FFC107"))
        // Confetti falls from just above the screen across its full width
        rootLayout.findViewById<KonfettiView>(AppViewIds.viewKonfetti).build()
                .addColors(*colors)
                .setDirection(0.0, 359.0)
                .setSpeed(1f, 5f)
                .setFadeOutEnabled(true)
                .setTimeToLive(8000L)
                .addShapes(Shape.RECT, Shape.CIRCLE)
                .addSizes(Size(12))
                .setPosition((-50f), (displayMetrics.widthPixels + 50f), -50f, -50f)
                .streamFor(150, 3000L)
    }


}
