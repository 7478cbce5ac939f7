/*
 * Shows one player's emoji, points and, when leading, a crown as a tappable row. Confirming the
 * dialog adds a point via the hosting GameView's game state, redraws the row, then asks that
 * activity for the next series.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.vanniktech.emoji.EmojiTextView

import de.fennezo.DataManagment.Player
import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

class PlayerScoreView(
    context: Context,
    private val player: Player,
    private val isLeading: Boolean
) :
    LinearLayout(context) {
    private val layout: RelativeLayout

    init {
        // Inflated without a parent, so the root's XML layout parameters are dropped.
        layout =
            LayoutInflater.from(context).inflate(R.layout.player_score, null) as RelativeLayout
        addView(layout)
        // Tapping the view asks whether this player won the round
        onClick { showWinDialog() }
        updateViews()
    }

    private fun showWinDialog() {
        val dialog = OkMessageDialog()
        dialog.setMessage("Hat " + player.name + " gewonnen?")
        dialog.setOkClickListener(View.OnClickListener {
            // Throws if the hosting context is not a GameView.
            val gameView = context as GameView
            gameView.gameState.partyState.incrementPlayerScore(player)
            updateViews()
            dialog.dismiss()
            gameView.showNextSeries()
        })
        val gameView = context as GameView
        dialog.show(gameView.getFragmentManager(), "OkMessageDialog")
    }

    private fun updateViews() {
        // isLeading is fixed at construction, so later score changes never move the crown.
        if (isLeading) {
            val emoji = layout.findViewById<EmojiTextView>(R.id.emojiPlayerCrown)
            emoji.setText("\uD83D\uDC51")
        } else {
            val emoji = layout.findViewById<EmojiTextView>(R.id.emojiPlayerCrown)
            emoji.setVisibility(GONE)
        }
        // Emoji and points are reread from player on each call, which is how the OK handler shows
        // the new score.
        val emoji = layout.findViewById<EmojiTextView>(R.id.textViewPlayerEmoji)
        emoji.setText(player.emoji)
        val score = layout.findViewById<TextView>(R.id.textViewPlayerPoints)
        score.text = player.score.toString()
    }
}
