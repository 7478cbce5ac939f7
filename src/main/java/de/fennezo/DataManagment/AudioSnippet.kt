/*
 * Holds one guessable snippet with its solution and the player's progress on it (solved flag,
 * bought hint and revealed letter positions), serialized by Jackson with some fields ignored.
 * Positions in boughtChars index into solution. getRandomCharForHint picks a letter position that
 * has not been bought yet, and getBoughtCharInfo turns the stored positions back into characters.
 * Equality and hashing use only id.
 */
package de.fennezo.DataManagment

import android.support.annotation.Keep

import com.fasterxml.jackson.annotation.JsonBackReference
import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import de.fennezo.UI.activities.GameView

import unnamed.DefinedChar
import unnamed.LetterChecker

@Keep
@JsonIgnoreProperties(ignoreUnknown = true)
data class AudioSnippet(
    @JsonProperty("id")
    val id: Int,
    @JsonProperty("name")
    var solution: String,
    var additionalTitle: String = "",
    @JsonProperty("isSolved")
    var isSolved: Boolean = false,
    @JsonIgnore
    var youtubeLink: String = "",
    @JsonIgnore
    val reward: Int = 5,
    @JsonIgnore
    val hint: String = "",
    @JsonProperty("hintBought")
    var hintBought: Boolean = false
) {
    /**
     * This is the back side of a managed Jackson reference, so it is not written out. Reading it
     * before assignment throws.
     */
    @JsonBackReference
    lateinit var level: Level

    @JsonProperty("boughtChars")
    var boughtChars: MutableList<Int> = ArrayList()


    /**
     * Strips either watch-URL prefix, so a link of that form becomes just its video id. Other link
     * formats pass through unchanged.
     */
    @get:JsonIgnore
    val youtubeID: String
        get() = youtubeLink.replace("https://www.youtube.com/watch?v=", "").replace("http://www.youtube.com/watch?v=", "")


    /**
     * Imports the SaveState from a snippet of another series.
     */
    @JsonIgnore
    fun importSaveStateFromOtherSeries(gameView: GameView, otherAudioSnippet: AudioSnippet) {
        isSolved = otherAudioSnippet.isSolved
        hintBought = otherAudioSnippet.hintBought
        if (otherAudioSnippet.boughtChars.size > 0 && !otherAudioSnippet.isSolved) {

            //Es kann sein, dass man Buchstaben noch nicht aufgedeckt hat, aber dann das Spiel gewechselt hat, daher dann müssen die Coins erstattet werden
            if (solution == otherAudioSnippet.solution) {
                boughtChars = otherAudioSnippet.boughtChars
            } else {
                // Each bought letter is refunded at 15 coins, so three letters give back 45,
                // because positions cannot carry over to a different solution.
                gameView.gameState.coins += otherAudioSnippet.boughtChars.size * 15
                gameView.refreshStoreUi()
                gameView.showMessage("Weil sich die Seriennamen verändert haben, bekommst du Münzen zurück.")
            }


        }
    }


    /**
     * Computed once at construction, so later changes to additionalTitle or solution are not
     * reflected here.
     */
    @JsonIgnore
    val fullTitle = "$additionalTitle:$solution"

    @JsonIgnore
    fun getRandomCharForHint(): DefinedChar {
        val chars: MutableList<DefinedChar> = mutableListOf()
        solution.forEachIndexed { index, c -> chars.add(DefinedChar(c, index)) }

        // Candidates are only letter positions that have not been bought.
        chars.removeAll { char ->
            !LetterChecker.isLetter(char.letter) || boughtChars.contains(
                char.charIndex
            )
        }
        // Needs at least one candidate left. If none remain, indexing throws.
        return chars[(Math.random() * chars.size).toInt()]
    }

    @JsonIgnore
    fun getBoughtCharInfo(): List<DefinedChar> {
        val chars: MutableList<DefinedChar> = ArrayList(boughtChars.size)
        // Each stored index must lie within the length of solution.
        boughtChars.forEach { index -> chars.add(DefinedChar(solution[index], index)) }
        return chars
    }


    override fun equals(other: Any?): Boolean {
        return other is AudioSnippet && other.id == id
    }


    override fun hashCode(): Int {
        return id.hashCode()
    }
}
