/*
 * Tests the game rules that need no screen: answer matching, parsing levels from CSV, the coin
 * floor, snippet navigation across locked levels, party size and scoring, and resource names for
 * snippet ids. Two cases assign GameDataManager.settingsHolder, which is shared global state, so
 * each sets it first instead of relying on earlier state.
 */
package de.fennezo

import de.fennezo.DataBackend.GameState
import de.fennezo.DataBackend.SettingsHolder
import de.fennezo.DataManagment.AnswerComparison
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.DataManagment.Level
import de.fennezo.DataManagment.PartyState
import de.fennezo.DataManagment.Player

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import unnamed.GameDataManager
import unnamed.LevelCsvParser
import unnamed.ResourceHelper

@RunWith(RobolectricTestRunner::class)
class GameRulesTest {
    /**
     * Builds a level whose snippets are titled from their ids. It then points each snippet's level
     * back at the new level, which the Level constructor does not do.
     */
    private fun level(name: String, starLimit: Int, vararg ids: Int) =
        Level(name, ids.map { AudioSnippet(it, "Serie $it") }.toMutableList(), starLimit)
            .apply { audioSnippetList.forEach { it.level = this } }

    @Test
    fun answersIgnoreCaseAndSpacesAndTakeSpelledOutUmlauts() {
        val snippet = AudioSnippet(2, "Kapitän Knopf")
        assertTrue(AnswerComparison.isAnswerValid("KAPITÄN KNOPF", snippet))
        assertTrue(AnswerComparison.isAnswerValid("kapitaenknopf", snippet))
        // A bare a for ä does not count; only the spelled-out ae is accepted.
        assertFalse(AnswerComparison.isAnswerValid("Kapitan Knopf", snippet))
        // Empty input is rejected, even though the comparison ignores spaces.
        assertFalse(AnswerComparison.isAnswerValid("", snippet))
    }

    @Test
    fun theCsvParserSkipsBrokenLinesAndKeepsTheRest() {
        // Level lines are name;starLimit;title. B is dropped because its limit x is not a number,
        // and C keeps limit 3 with an empty title. Among the snippet lines, XYZ2 names the unknown
        // level Z and XYZ4 has only two fields, so both are dropped. XYZ3 still lands in C
        // although its level is written c.
        val levels = LevelCsvParser().parseLevels("A;0;Start\nB;x;\nC;3\n",
            "XYZ1;A;Folge 1;Eins;https://www.youtube.com/watch?v=abc;Ein Tipp\nXYZ2;Z;;Zwei\nXYZ3;c;;Drei\nXYZ4;A\n")
        assertEquals(listOf("A", "C"), levels.map { it.name })
        assertEquals(listOf("Start", ""), levels.map { it.levelTitle })
        assertEquals(3, levels[1].starLimit)
        val one = levels[0].audioSnippetList.single()
        // The id 1 comes from the digits of XYZ1, and only the v parameter of the video link is
        // kept as the YouTube id.
        assertEquals(listOf(1, "Eins", "Folge 1", "abc", "Ein Tipp"),
            listOf(one.id, one.solution, one.additionalTitle, one.youtubeID, one.hint))
        assertEquals(listOf("Drei"), levels[1].audioSnippetList.map { it.solution })
    }

    @Test
    fun coinsNeverFallBelowZero() {
        // Starts with 5 coins. Removing 8 stops at 0 instead of -3, and the later add of 3 is
        // written through to the shared settings holder.
        GameDataManager.settingsHolder = SettingsHolder(coins = 5)
        val state = GameState()
        state.removeCoins(8)
        assertEquals(0, state.coins)
        state.addCoins(3)
        assertEquals(3, GameDataManager.settingsHolder.coins)
    }

    @Test
    fun neighbouringSnippetsSkipLockedLevels() {
        // Level B needs 9 stars and nothing is solved, so B is locked. Next from A's last snippet
        // jumps over B to snippet 4 in C, and previous from 4 goes back to 2.
        val levels = listOf(level("A", 0, 1, 2), level("B", 9, 3), level("C", 0, 4))
        GameDataManager.settingsHolder = SettingsHolder(levelList = levels)
        assertEquals(2, GameDataManager.getNextSnippet(levels[0].audioSnippetList[0])!!.id)
        assertEquals(4, GameDataManager.getNextSnippet(levels[0].audioSnippetList[1])!!.id)
        assertEquals(2, GameDataManager.getPreviousSnippet(levels[2].audioSnippetList[0])!!.id)
        // Both ends of the reachable snippets give null.
        assertNull(GameDataManager.getNextSnippet(levels[2].audioSnippetList[0]))
        assertNull(GameDataManager.getPreviousSnippet(levels[0].audioSnippetList[0]))
        assertFalse(levels[1].isAccessible)
    }

    @Test
    fun partyLengthModeratorLeaderAndDraw() {
        val party = PartyState()
        // An empty party has no leader.
        assertNull(party.getLeadingPlayer())
        val players = (1..5).map { Player("P$it", "😀", 0) }
        party.playerList.addAll(players.take(3))
        // Worked numbers: 3 players give 9 series, 4 give 12 and 5 give 10.
        assertEquals(9, party.seriesPerParty)
        party.playerList.add(players[3])
        assertEquals(12, party.seriesPerParty)
        party.playerList.add(players[4])
        assertEquals(10, party.seriesPerParty)

        // Player 1 has 4 and player 2 has 2, so player 1 is returned as both moderator and leader.
        // Raising player 2 to 4 makes it a draw.
        players[1].score = 4
        players[2].score = 2
        assertEquals(players[1], party.getModeratorPlayer())
        assertEquals(players[1], party.getLeadingPlayer())
        assertFalse(party.isDrawGame())
        players[2].score = 4
        assertTrue(party.isDrawGame())
    }

    @Test
    fun snippetIdsArePaddedToFourDigits() {
        // Ids are zero-padded to four digits after the id prefix. Longer ids keep all their
        // digits.
        assertEquals(listOf("id0007", "id0123", "id12345"), listOf(7, 123, 12345).map { ResourceHelper.toIdResourceName(it) })
    }
}
