/*
 * Runs party mode end to end through GameView: the first-time intro, the player list with adding,
 * deleting and buying slots, the three-player minimum and the rewarded ad at start. It also covers
 * rounds with a rotating moderator and handover prompts, skipped rounds, recreation and the result
 * screen. Players usually go straight into gameView.gameState.partyState through addPlayer. In the
 * round tests a round ends when the winner is confirmed in OkMessageDialog, which brings up the
 * next handover prompt.
 */
package de.fennezo

import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem

import de.fennezo.AppDriver.dialog
import de.fennezo.AppDriver.idle
import de.fennezo.AppDriver.rows
import de.fennezo.AppDriver.screen
import de.fennezo.AppDriver.tap
import de.fennezo.AppDriver.view
import de.fennezo.DataManagment.Player
import de.fennezo.UI.AppIntros.PartyIntro
import de.fennezo.UI.activities.GameView

import nl.dionsegijn.konfetti.KonfettiView

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import unnamed.GameDataManager
import unnamed.PartyConfigFragment
import unnamed.PartyResultFragment
import unnamed.PartySeriesFragment

/**
 * The tall screen lets the player list and the player grid lay out every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class PartyModeTest {
    private var gameView: GameView = AppDriver.start()

    private fun openParty() = tap(gameView.findViewById(R.id.button_partyMode))

    /**
     * invalidateViews makes the list rebuild its rows from the current party state before rows()
     * reads them.
     */
    private fun playerRows() = gameView.screen().view.findViewById<ListView>(R.id.partyConfigPlayerEntries)
        .apply { invalidateViews() }.rows()

    /**
     * Adds players without the add dialog and its input checks, all with the same emoji.
     */
    private fun addPlayers(vararg names: String) =
        names.forEach { gameView.gameState.partyState.addPlayer(Player(it, "😀", 0), gameView) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * Reads the handover prompt and confirms it, which opens the round screen.
     */
    private fun confirmHandover(): String {
        val dialog = gameView.dialog("OkMessageDialog")!!
        val message = (dialog.view(R.id.dialogText) as TextView).text.toString()
        tap(dialog.view(R.id.btn_yes))
        return message
    }

    @Test
    fun theFirstPartyShowsTheIntroOnceAndHelpShowsItAgain() {
        openParty()
        assertTrue(gameView.screen() is PartyConfigFragment)
        // The first party launches the intro activity and clears the first-time flag.
        assertEquals(PartyIntro::class.java.name, shadowOf(gameView).nextStartedActivity.component!!.className)
        assertFalse(GameDataManager.settingsHolder.partyPlayedFirstTime)
        gameView.onBackPressed()
        idle()
        openParty()
        // Opening the party a second time starts no activity.
        assertNull(shadowOf(gameView).nextStartedActivity)

        val intro = Robolectric.buildActivity(PartyIntro::class.java).setup().get()
        // The intro has four pages.
        assertEquals(4, intro.findViewById<ViewPager>(com.github.paolorotolo.appintro.R.id.view_pager).adapter!!.count)
        intro.onSkipPressed(intro.supportFragmentManager.fragments.first())
        assertTrue(intro.isFinishing)

        addPlayers("Anna", "Ben", "Cem")
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        confirmHandover()
        // In a running party, the help button shows the intro again.
        tap(gameView.screen().view.findViewById(R.id.btn_help))
        assertEquals(PartyIntro::class.java.name, shadowOf(gameView).nextStartedActivity.component!!.className)
    }

    @Test
    fun playersAreAddedCheckedDeletedAndSlotsBought() {
        openParty()
        var rows = playerRows()
        // A fresh install lists ten rows: row 2 still offers adding and row 3 is locked.
        assertEquals(10, rows.size)
        assertEquals(View.VISIBLE, rows[2].findViewById<View>(R.id.btn_add_player).visibility)
        assertEquals(View.VISIBLE, rows[3].findViewById<View>(R.id.playerEntryLocked).visibility)
        assertEquals("Spieler 4 - ", text(rows[3], R.id.playerEntrySlotDescription))
        // A locked slot shows its number and a price of 100 coins.
        assertEquals("100", text(rows[3], R.id.playerEntrySlotPrice))

        tap(rows[0].findViewById(R.id.btn_add_player))
        val add = gameView.dialog("Add new Player Dialog")!!
        // The name field asks for the keyboard shortly after the dialog opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // Confirming with an empty name is refused by a toast.
        tap(add.view(R.id.btn_create_party_player_ok))
        assertEquals("Der Name darf nicht leer sein!", ShadowToast.getTextOfLatestToast())
        (add.view(R.id.editText_newpartyplayer_name) as EditText).setText("Anna")
        tap(add.view(R.id.btn_create_party_player_ok))
        // With the emoji still empty, the dialog refuses with the one-character message and stays
        // open.
        assertEquals("Der Smiley darf maximal 1 Zeichen haben!", ShadowToast.getTextOfLatestToast())
        assertTrue(add.isAdded)
        (add.view(R.id.editText_newpartyplayer_emoji) as EditText).setText("🐻")
        tap(add.view(R.id.btn_create_party_player_ok))
        // A valid name and emoji close the dialog.
        assertFalse(add.isAdded)
        // Name and emoji make a player: the same one is not added twice.
        gameView.gameState.partyState.addPlayer(Player("Anna", "🐻", 7), gameView)
        addPlayers("Ben")
        assertEquals(listOf("Anna", "Ben"), gameView.gameState.partyState.playerList.map { it.name })

        rows = playerRows()
        assertEquals("Anna", text(rows[0], R.id.textViewPlayerName))
        assertEquals("🐻", text(rows[0], R.id.emojiTextViewPlayerEntry))
        // Deleting row 1 removes Ben.
        tap(rows[1].findViewById(R.id.btn_delete_player))
        assertEquals(listOf("Anna"), gameView.gameState.partyState.playerList.map { it.name })

        // 150 coins buy the 100-coin slot and leave 50, which the store button shows.
        gameView.gameState.coins = 150
        tap(playerRows()[3])
        tap(gameView.dialog("Buy Player Slot Dialog")!!.view(R.id.button_price))
        assertEquals(50, gameView.gameState.coins)
        assertEquals("50", gameView.findViewById<TextView>(R.id.buttonStore).text.toString())
        assertEquals(4, gameView.gameState.partyState.availablePlayerSlots)

        // Players and slots come back after a restart.
        gameView = AppDriver.start()
        assertEquals(listOf(Player("Anna", "🐻", 0)), gameView.gameState.partyState.playerList)
        assertEquals(4, gameView.gameState.partyState.availablePlayerSlots)
    }

    @Test
    fun aPartyNeedsThreePlayersAndStartsThroughTheRewardedAdWhenOneIsLoaded() {
        openParty()
        addPlayers("Anna", "Ben")
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        // Two players are refused with a toast, and the config screen stays.
        assertEquals("Die Party braucht min. 3 Spieler!", ShadowToast.getTextOfLatestToast())
        assertTrue(gameView.screen() is PartyConfigFragment)

        addPlayers("Cem")
        // An old score is set so the test can check that starting resets it.
        gameView.gameState.partyState.playerList[0].score = 4
        // Loads a test rewarded ad so that the start goes through it.
        MobileAds.getRewardedVideoAdInstance(gameView).provideTestAd(RewardItem("coins", 1))
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        // Starting uses up the loaded ad.
        assertFalse(MobileAds.getRewardedVideoAdInstance(gameView).isLoaded)
        assertEquals(0, gameView.gameState.partyState.playerList[0].score)
        // The first handover goes to the first player in the list.
        assertEquals("Bitte gib das Handy an Anna weiter!", confirmHandover())
        assertTrue(gameView.screen() is PartySeriesFragment)
    }

    @Test
    fun roundsRotateTheModeratorNeverRepeatASeriesAndEndInTheResults() {
        openParty()
        addPlayers("Anna", "Ben", "Cem")
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        val played = mutableListOf<String>()
        // Nine winners for the nine series that three players get.
        val winners = listOf("Ben", "Cem", "Anna", "Ben", "Ben", "Cem", "Anna", "Ben", "Cem")
        for ((round, winner) in winners.withIndex()) {
            // The moderator moves through the list in order: round modulo 3.
            val moderator = gameView.gameState.partyState.playerList[round % 3].name
            assertEquals("Bitte gib das Handy an $moderator weiter!", confirmHandover())
            val screen = gameView.screen().view
            assertEquals("Party", text(screen, R.id.partySeriesFragmentTitle))
            assertEquals("Moderator : $moderator", text(screen, R.id.textViewPartyModerator))
            assertEquals("$round/9", text(screen, R.id.textViewProgressBarPartySubtitle))
            // Shows completed rounds out of 9. For round 4 the bar is 4 * 100 / 9 = 44 by integer
            // division.
            assertEquals(round * 100 / 9, screen.findViewById<ProgressBar>(R.id.progressBarParty).progress)
            played.add(gameView.gameState.currentAudioSnippet.solution)
            // Only the first round opens the solution, whose dialog shows that round's answer.
            if (round == 0) {
                tap(screen.findViewById(R.id.btn_show_solution))
                val solution = gameView.dialog("AudioSnippet Solution")!!
                assertEquals(played[0], (solution.view(R.id.dialogText) as TextView).text.toString())
                tap(solution.view(R.id.btn_yes))
            }
            // The grid holds only the two players who are not moderating.
            val others = screen.findViewById<GridView>(R.id.layoutPartySeriesPlayerSigns).rows()
            assertEquals(2, others.size)
            // If the listed winner is this round's moderator, the first other player is tapped
            // instead.
            val pick = gameView.gameState.partyState.playerList.filter { it.name != moderator }.indexOfFirst { it.name == winner }
            tap(others[if (pick >= 0) pick else 0])
            val question = gameView.dialog("OkMessageDialog")!!
            val asked = (question.view(R.id.dialogText) as TextView).text.toString()
            tap(question.view(R.id.btn_yes))
            assertTrue(asked.startsWith("Hat ") && asked.endsWith(" gewonnen?"))
        }
        // Nine different answers, so no series repeated within the party.
        assertEquals(9, played.toSet().size)
        assertTrue(gameView.screen() is PartyResultFragment)
    }

    @Test
    fun skippedRoundsNeedNoHandoverAndATenPlayerPartyWithTwoSkipsReachesTheResults() {
        openParty()
        // Ten players give 20 rounds.
        addPlayers(*Array(10) { "P$it" })
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        confirmHandover()
        // Each skip changes the snippet with no handover prompt and does not advance the round
        // count.
        repeat(2) {
            val skipped = gameView.gameState.currentAudioSnippet
            tap(gameView.screen().view.findViewById(R.id.bttn_SkipSeries))
            assertNull(gameView.dialog("OkMessageDialog"))
            assertTrue(gameView.screen() is PartySeriesFragment)
            assertFalse(skipped == gameView.gameState.currentAudioSnippet)
        }
        // The first round's handover was already confirmed before the skips.
        repeat(20) { round ->
            if (round > 0) confirmHandover()
            assertEquals("$round/20", text(gameView.screen().view, R.id.textViewProgressBarPartySubtitle))
            // Each round names the first player shown as its winner.
            tap(gameView.screen().view.findViewById<GridView>(R.id.layoutPartySeriesPlayerSigns).rows()[0])
            tap(gameView.dialog("OkMessageDialog")!!.view(R.id.btn_yes))
        }
        assertTrue(gameView.screen() is PartyResultFragment)
    }

    @Test
    fun aRecreatedPartyScreenClosesTheAddPlayerAndHandoverDialogs() {
        openParty()
        tap(playerRows()[0].findViewById(R.id.btn_add_player))
        // Recreation drops the add-player dialog.
        gameView = AppDriver.recreate()
        assertNull(gameView.dialog("Add new Player Dialog"))
        addPlayers("Anna", "Ben", "Cem")
        tap(gameView.screen().view.findViewById(R.id.btn_partyConfigStartParty))
        assertEquals("Bitte gib das Handy an Anna weiter!",
            (gameView.dialog("OkMessageDialog")!!.view(R.id.dialogText) as TextView).text.toString())
        // Recreating during the handover prompt returns to the config screen instead of a round.
        gameView = AppDriver.recreate()
        assertTrue(gameView.screen() is PartyConfigFragment)
        assertNull(gameView.dialog("OkMessageDialog"))
    }

    @Test
    fun theResultsCrownTheWinnerOrCallADrawAndLeadBackToTheParty() {
        openParty()
        addPlayers("Anna", "Ben", "Cem")
        val players = gameView.gameState.partyState.playerList
        // Ben has 5, Cem 4 and Anna 0, so Ben wins outright and the list is ordered by score.
        players[1].score = 5
        players[2].score = 4
        // Shows the results directly, without playing any rounds.
        gameView.showPartyFinished()
        idle()
        var screen = gameView.screen().view
        assertEquals("Ben", text(screen, R.id.textViewFirstPlaceName))
        assertEquals("👑", text(screen, R.id.textViewFirstPlaceEmoji))
        assertEquals(listOf("Ben", "Cem", "Anna"),
            screen.findViewById<ListView>(R.id.partyConfigPlayerEntries).rows().map { text(it, R.id.textViewPlayerName) })
        // Confetti runs for a single winner.
        assertTrue(screen.findViewById<KonfettiView>(R.id.viewKonfetti).isActive())

        // Cem's tie with Ben at 5 turns the title into a draw.
        players[2].score = 5
        gameView.showPartyFinished()
        idle()
        screen = gameView.screen().view
        assertEquals("Unentschieden", text(screen, R.id.textViewFirstPlaceName))
        // The result screen's start button leads back to the config screen.
        tap(screen.findViewById(R.id.btn_partyConfigStartParty))
        assertTrue(gameView.screen() is PartyConfigFragment)
    }
}
