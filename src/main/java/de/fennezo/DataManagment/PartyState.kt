/*
 * Tracks a party game: the players and their scores, how many series a round lasts, and which
 * series have already been drawn. Series are drawn from all snippets without repeats via
 * playedSeries, which is not serialized and is cleared by resetPartyState. The sum of the scores
 * counts the series played, and that count rotates the moderator role through the player list.
 */
package de.fennezo.DataManagment

import android.content.Context

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Random

import unnamed.GameDataManager

/**
 * Party mode state: the players with their scores and the number of available player slots.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class PartyState(@JsonProperty("playerList")
                 val playerList: MutableList<Player> = ArrayList(), @JsonProperty("availablePlayerSlots") var availablePlayerSlots: Int = 3) {


    @JsonIgnore
    private val playedSeries: MutableList<AudioSnippet> = ArrayList()

    @get:JsonIgnore
    val seriesPerParty: Int
        get() = when (getPlayerCount()) {
            // Three players get 9 series and four get 12. Any other count gets two per player, so
            // five players give 10.
            3 -> 9
            4 -> 12
            else -> getPlayerCount() * 2
        }

    @JsonIgnore
    fun getNextRandomSeries(): AudioSnippet {
        val allSerie = GameDataManager.getAllSnippets().toMutableList()
        // Removal uses the id-based equals, so every snippet already drawn is excluded. If all
        // have been drawn, nextInt(0) throws.
        allSerie.removeAll(playedSeries)
        val random = Random()
        return allSerie[random.nextInt(allSerie.size)].also { playedSeries.add(it) }
    }

    @JsonIgnore
    fun getPlayerListCopySortedByScore(): List<Player> {
        return playerList.sortedByDescending { it.score }
    }


    fun removePlayer(player: Player, context: Context) {
        playerList.remove(player)
        GameDataManager.saveSettings(context)
    }

    fun addPlayer(player: Player, context: Context) {
        if (!playerList.contains(player)) {
            playerList.add(player)
            GameDataManager.saveSettings(context)
        }
    }

    fun incrementPlayerScore(player: Player) {
        // Matches by Player equality. first() throws if the player is not in the list.
        playerList.filter { it == player }.first().apply {
            score += 1
        }
    }

    @JsonIgnore
    fun getLeadingPlayer(): Player? {
        return playerList.maxByOrNull { it.score }
    }

    @JsonIgnore
    fun getSeriesPlayedCount(): Int {
        var seriesCounter = 0
        playerList.forEach { seriesCounter += it.score }
        return seriesCounter
    }

    @JsonIgnore
    fun getModeratorPlayer(): Player {
        // With three players and five series scored, index 5 % 3 = 2 is the moderator. An empty
        // list divides by zero.
        return playerList[getSeriesPlayedCount() % playerList.size]
    }

    @JsonIgnore
    fun getPlayerCount(): Int {
        return playerList.size
    }

    fun resetPartyState() {
        playerList.forEach { it.score = 0 }
        playedSeries.clear()
    }

    @JsonIgnore
    fun isDrawGame(): Boolean {
        // Compares the two top scores, so it needs at least two players.
        val playersByScore = playerList.sortedByDescending { it.score }
        return playersByScore[0].score == playersByScore[1].score
    }


}
