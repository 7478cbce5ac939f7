/*
 * Supplies ListView rows in two modes: ten fixed slots holding players, empty add slots or locked
 * purchasable slots, or a scoreboard of all players sorted by score. Each getView call builds a
 * new PlayerEntryView from the GameView's party state, and observers are never stored, so rows
 * update only when the list's views are invalidated.
 */
package unnamed

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import de.fennezo.UI.activities.GameView

/**
 * Adapter for the listview of the PlayerList<br></br>
 * Handles a list of [PlayerEntryView]
 *
 * @property gameView The [GameView] for this view
 * @property isScoreBoard Set if you want to use this adapter as a scoreboard
 */
class PlayerListAdapter(private var gameView: GameView, private var isScoreBoard: Boolean = false) : ListAdapter {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val playerEntryView: PlayerEntryView?
        if (!isScoreBoard) {
            // Positions below availablePlayerSlots are unlocked; e.g. with 3 slots and 2 players,
            // position 1 shows a player, 2 an add slot and 3 a locked slot.
            val purchasedSlot = position < gameView.gameState.partyState.availablePlayerSlots
            playerEntryView = PlayerEntryView(gameView, if (position < gameView.gameState.partyState.getPlayerCount() && position >= 0) gameView.gameState.partyState.playerList[position] else null, false, !purchasedSlot, position)
        } else {
            playerEntryView = PlayerEntryView(gameView, gameView.gameState.partyState.getPlayerListCopySortedByScore()[position], isScoreBoard, false, position)
        }
        return playerEntryView
    }

    override fun getItem(position: Int): Any? = ""

    override fun getItemId(position: Int): Long = 0

    override fun getViewTypeCount(): Int = 1

    override fun getItemViewType(i: Int): Int = 1

    override fun areAllItemsEnabled(): Boolean = false

    override fun isEnabled(i: Int): Boolean = true

    override fun registerDataSetObserver(dataSetObserver: DataSetObserver?) {}

    override fun unregisterDataSetObserver(dataSetObserver: DataSetObserver?) {}

    /**
     * Player mode always shows ten rows, so locked slots fill the rest; scoreboard rows match the
     * player count.
     */
    override fun getCount(): Int = if (!isScoreBoard) 10 else gameView.gameState.partyState.getPlayerCount()

    override fun isEmpty(): Boolean = false

    override fun hasStableIds(): Boolean = false
}
