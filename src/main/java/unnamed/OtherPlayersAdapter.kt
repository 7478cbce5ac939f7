/*
 * Lists every party player except the moderator as a PlayerScoreView and marks the leading player.
 * The count is the player count minus one, so it matches the filtered list when exactly one listed
 * player equals the moderator.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import de.fennezo.DataManagment.PartyState
import de.fennezo.DataManagment.Player

class OtherPlayersAdapter(private var context: Context, private var partyState: PartyState) : BaseAdapter() {
    override fun getItem(i: Int): Any? = ""

    override fun getItemId(i: Int): Long = 0

    override fun getCount(): Int = partyState.getPlayerCount() - 1

    /**
     * The filtered list is rebuilt on each call and a new view is created, ignoring the recycled
     * one; e.g. with players A, M, B and moderator M, position 1 shows B.
     */
    override fun getView(i: Int, view: View?, viewGroup: ViewGroup?): View? {
        val playerListWithoutModerator = ArrayList<Player>()
        for (player in partyState.playerList) {
            if (player != partyState.getModeratorPlayer()) {
                playerListWithoutModerator.add(player)
            }
        }
        return PlayerScoreView(this.context, playerListWithoutModerator[i], partyState.getLeadingPlayer() == playerListWithoutModerator[i])
    }
}
