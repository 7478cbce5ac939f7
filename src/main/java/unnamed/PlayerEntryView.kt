package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.vanniktech.emoji.EmojiTextView

import de.fennezo.DataManagment.Player
import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * This class provides a View for the [PlayerListAdapter].<br></br>
 * It represents a player row with a name, a score and an Emoji.<br></br>
 * The layout is defined in the "player_entry_view" layout.<br></br>
 * You can chose between two modi: Either it shows a score-row or a player-row.<br></br>
 */
class PlayerEntryView
/**
 * Creates a new Entry
 *
 * @param gameView        The [GameView] for this Entry
 * @param player          The [Player] to be represented in this Entry
 * @param isScoreBoard    `true` to show the score, `false` to show the player information
 * @param isLocked        `true` to show a locked player entry, `false` to show a normal player entry
 * @param position        Position of this entry in the list
 */
(var gameView: GameView, private var player: Player?, private val isScoreBoard: Boolean, private val isLocked: Boolean, private val position: Int) : LinearLayout(gameView) {

    // The views of player_entry_view, looked up in this entry.
    private val btn_delete_player get() = findViewById<ImageButton>(R.id.btn_delete_player)
    private val btn_add_player get() = findViewById<ImageButton>(R.id.btn_add_player)
    private val textViewPlayerScore get() = findViewById<TextView>(R.id.textViewPlayerScore)
    private val textViewPlayerName get() = findViewById<TextView>(R.id.textViewPlayerName)
    private val emojiTextViewPlayerEntry get() = findViewById<EmojiTextView>(R.id.emojiTextViewPlayerEntry)
    private val playerEntryLocked get() = findViewById<LinearLayout>(R.id.playerEntryLocked)
    private val backgroundPlayerEntry get() = findViewById<ImageView>(R.id.backgroundPlayerEntry)
    private val playerEntrySlotDescription get() = findViewById<TextView>(R.id.playerEntrySlotDescription)
    private val playerEntrySlotPrice get() = findViewById<TextView>(R.id.playerEntrySlotPrice)

    // The inflated layout must be attached before updateButtons, because the view getters above
    // look up this view's children.
    init {
        //Set Visuals
        val layoutInflater = LayoutInflater.from(gameView)
        // The row fills the list's width and is only as tall as its content.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutInflater.inflate(R.layout.player_entry_view, this, true)
        updateButtons()
    }

    // The checks run in order: a row with a player, a scoreboard row, an open empty slot, and
    // otherwise a locked slot. A player row wins over isLocked, and a scoreboard row shows even
    // with a null player.
    private fun updateButtons() {
        //If we have Player Name and not in ScoreBoard
        if (player != null && !isScoreBoard) {
            //Display the Remove Button and delete the Player from the PartyState
            btn_delete_player.onClick {
                removePlayer()
            }
            textViewPlayerScore.visibility = View.GONE
            btn_delete_player.visibility = View.VISIBLE
            btn_add_player.visibility = View.GONE
            playerEntryLocked.visibility = View.GONE
        } else if(isScoreBoard){
            btn_delete_player.visibility = View.GONE
            btn_add_player.visibility = View.GONE
            playerEntryLocked.visibility = View.GONE
            textViewPlayerScore.visibility = View.VISIBLE
        }else if (!isLocked && player == null) {
            //Display the Add Button and open the dialog to add a Player to the PartyState
            btn_delete_player.visibility = View.GONE
            textViewPlayerScore.visibility = View.GONE
            btn_add_player.visibility = View.VISIBLE
            playerEntryLocked.visibility = View.GONE
            btn_add_player.onClick {
                showAddPlayerDialog()
            }
            onClick{
                showAddPlayerDialog()
            }
        } else {
            btn_delete_player.visibility = View.GONE
            textViewPlayerScore.visibility = View.GONE
            textViewPlayerName.visibility = View.GONE
            btn_add_player.visibility = View.GONE
            backgroundPlayerEntry.setImageResource(R.drawable.blur_background_home_screen)
            playerEntryLocked.visibility = View.VISIBLE
            // position is zero-based and the label is one-based, so position 2 reads "Spieler 3 -
            // ".
            playerEntrySlotDescription.text = "Spieler " + (position + 1) + " - "
            // This must match the price passed to PaymentDialog and deducted from coins.
            playerEntrySlotPrice.text = "100"

            // The whole row opens the purchase dialog, not just one button.
            onClick {
                showBuySlotDialog()
            }
        }
        updateLabels()
    }

    private fun updateLabels() {
        // With no player, the name falls back to the one-based slot label.
        textViewPlayerName.text = player?.name ?: "Spieler " + (position + 1)
        emojiTextViewPlayerEntry.text = player?.emoji ?: ""
        textViewPlayerScore.text = player?.score?.toString() ?: ""
    }

    private fun showBuySlotDialog() {
        val activity = context as GameView
        val purchasePlayerSlotDialog = PaymentDialog(activity, "Möchtest du einen zusätzlichen Spieler freischalten?", 100, R.drawable.ic_gems_two)
        purchasePlayerSlotDialog.setOkClickListener(View.OnClickListener {
            // The deducted amount must stay equal to the price shown in the dialog and in the
            // locked row.
            gameView.gameState.coins = gameView.gameState.coins - 100
            gameView.gameState.partyState.availablePlayerSlots++
            GameDataManager.saveSettings(context)
            gameView.refreshStoreUi()
            // invalidateViews makes the adapter rebuild every row, so the new slot count is used.
            // The parent must be a ListView, or the cast throws.
            (parent as ListView).invalidateViews()
            purchasePlayerSlotDialog.dismiss()
        })
        purchasePlayerSlotDialog.setCancelClickListener(DismissClickListener(purchasePlayerSlotDialog))
        purchasePlayerSlotDialog.show(activity.fragmentManager, "Buy Player Slot Dialog")
    }

    private fun showAddPlayerDialog() {
        val activity = context as GameView
        val addNewPlayerDialog = AddPartyPlayerDialog()
        addNewPlayerDialog.setOkClickListener(View.OnClickListener {
            val playerName = addNewPlayerDialog.playerName
            val playerEmoji = addNewPlayerDialog.playerEmoji
            // The dialog stays open on invalid input, because it is only dismissed on success.
            if (playerName == "") {
                Toast.makeText(activity, "Der Name darf nicht leer sein!", Toast.LENGTH_SHORT).show()
            } else if (playerEmoji == "") {
                Toast.makeText(activity, "Der Smiley darf maximal 1 Zeichen haben!", Toast.LENGTH_SHORT).show()
            } else {
                //Added player to the partystate
                activity.gameState.partyState.addPlayer(Player(playerName, playerEmoji, 0), activity)

                //update the views to reflect this
                (parent as ListView).invalidateViews()
                addNewPlayerDialog.dismiss()
            }
        })
        addNewPlayerDialog.show(activity.fragmentManager, "Add new Player Dialog")
    }

    private fun removePlayer() {

        //Remove the player from the PartyState
        val state = gameView.gameState.partyState
        // player is non-null here, because the delete button is only wired in the branch where
        // player is set.
        state.removePlayer(player!!, context)

        //Refresh the views
        (parent as ListView).invalidateViews()
    }
}
