/*
 * Plays the single-player game through GameView as a user would: the level menu with locked levels
 * and star buying, the series menu, and guessing on the letter keyboard. It also covers sound
 * control, bought letters and text hints, the solved screen with its video, back navigation, and
 * which screens and dialogs survive recreation. Each case starts a fresh GameView through
 * AppDriver.start and reaches its screen by tapping, using the app's own level data.
 */
package de.fennezo

import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import de.fennezo.AppDriver.dialog
import de.fennezo.AppDriver.idle
import de.fennezo.AppDriver.rows
import de.fennezo.AppDriver.screen
import de.fennezo.AppDriver.tap
import de.fennezo.AppDriver.view
import de.fennezo.UI.activities.GameView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

import unnamed.GameDataManager
import unnamed.GameKeyboard
import unnamed.HintFragment
import unnamed.LevelCard
import unnamed.LevelMenuFragment
import unnamed.MainMenuFragment
import unnamed.SeriesMenuFragment
import unnamed.SnippetView
import unnamed.SolvedAudioFragment
import unnamed.StoreDialog
import unnamed.ViewState

/**
 * The very tall screen keeps every level and snippet card laid out, because rows() reads only the
 * children that are on screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class LevelGameTest {
    /**
     * This is reassigned after each recreate, so later helpers act on the live activity.
     */
    private var gameView: GameView = AppDriver.start()

    /**
     * Taps start on the main menu, so it works only while the main menu is showing. It returns the
     * level menu's cards.
     */
    private fun levelCards(): List<LevelCard> {
        tap(gameView.findViewById(R.id.startButton))
        return gameView.screen().view.findViewById<ListView>(R.id.levelMenuListView).rows().map { it as LevelCard }
    }

    /**
     * Goes from the main menu to a level card and then a snippet card. The screen that follows
     * depends on whether the snippet is already solved.
     */
    private fun openSnippet(level: Int, snippet: Int): View {
        tap(levelCards()[level])
        val cards = gameView.screen().view.findViewById<ListView>(R.id.listViewSeriesMenu).rows()
        tap(cards[snippet])
        return gameView.screen().view
    }

    /**
     * The keyboard is the first child of the hint screen's keyboard container.
     */
    private fun keyboard(hint: View) =
        hint.findViewById<LinearLayout>(R.id.seriesFragmentGameKeyboard).getChildAt(0) as GameKeyboard

    /**
     * Spaces are skipped because they are fixed field boxes, not keys. Each letter taps the first
     * key with that letter that is still available, so a repeated letter uses a different key each
     * time.
     */
    private fun type(keyboard: GameKeyboard, text: String) {
        for (c in text.filter { it != ' ' }) {
            tap(keyboard.keyboardKeyBoxes.first { it.letter == c && it.viewState == ViewState.KEYBOARD_AVAILABLE })
        }
    }

    @Test
    fun levelMenuShowsOpenAndLockedLevelsAndSellsMissingStars() {
        val cards = levelCards()
        assertTrue(gameView.screen() is LevelMenuFragment)
        // The app's level data holds three levels.
        assertEquals(3, cards.size)
        val open = cards[0]
        assertEquals("Level 1", open.findViewById<TextView>(R.id.textViewTitle).text.toString())
        assertEquals("Start", open.findViewById<TextView>(R.id.levelRectangleSpecial).text.toString())
        // Shows 0 of the level's 4 snippets solved.
        assertEquals("0/4", open.findViewById<TextView>(R.id.labelStarAmount).text.toString())
        assertEquals(View.GONE, cards[1].findViewById<TextView>(R.id.levelRectangleSpecial).visibility)
        // Level 2 needs 2 more stars than the 0 the player has.
        assertEquals("Noch 2", cards[1].findViewById<TextView>(R.id.textView_missingStars).text.toString())
        assertEquals(View.VISIBLE, cards[1].findViewById<View>(R.id.linearLayoutLevelLocked).visibility)

        // Too few coins: the price button refuses and says why.
        tap(cards[1])
        val poor = gameView.dialog("TippDialog")!!
        assertEquals("Möchtest du die fehlenden Sterne kaufen?", (poor.view(R.id.PaymentDialogText) as TextView).text.toString())
        val price = poor.view(R.id.button_price) as Button
        // The two missing stars cost 50 coins, and a fresh player has none.
        assertEquals("50", price.text.toString())
        assertFalse(price.isClickable)
        // A button that is not clickable still receives touch events, and touching it shows the
        // reason as a toast.
        price.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals("Nicht genug Münzen", ShadowToast.getTextOfLatestToast())
        poor.dismiss()
        idle()

        // 60 coins cover the 50-coin price and leave 10.
        gameView.gameState.coins = 60
        tap(cards[1])
        tap(gameView.dialog("TippDialog")!!.view(R.id.button_price))
        assertEquals(10, gameView.gameState.coins)
        // Bought stars count toward the limit, so level 2 with its limit of 2 opens.
        assertEquals(2, GameDataManager.settingsHolder.boughtStars)
        assertTrue(GameDataManager.getLevels()[1].isAccessible)
        assertEquals("2", gameView.findViewById<TextView>(R.id.TextViewStarCount).text.toString())
        // Back returns to the main menu, so levelCards can tap start again.
        gameView.onBackPressed()
        idle()
        tap(levelCards()[1])
        assertTrue(gameView.screen() is SeriesMenuFragment)
    }

    @Test
    fun seriesMenuListsTheLevelsSnippetsAndOpensThem() {
        // Marks the second snippet solved in the shared data before the menu is built.
        GameDataManager.getLevels()[0].audioSnippetList[1].isSolved = true
        tap(levelCards()[0])
        val cards = gameView.screen().view.findViewById<ListView>(R.id.listViewSeriesMenu).rows().map { it as SnippetView }
        assertEquals(listOf("Die Waldwichtel", "Kapitän Knopf", "Pixi Pinguin", "Bärenbande"),
            cards.map { it.findViewById<TextView>(R.id.textViewTitle).text.toString() })
        assertEquals(View.VISIBLE, cards[0].findViewById<View>(R.id.linearLayoutNotSolved).visibility)
        assertEquals(View.VISIBLE, cards[1].findViewById<View>(R.id.linearLayoutSolved).visibility)
        // A solved snippet opens the solved screen instead of the guessing screen.
        tap(cards[1])
        assertTrue(gameView.screen() is SolvedAudioFragment)
    }

    @Test
    fun theRightAnswerSolvesTheSnippetAndAWrongOneDoesNot() {
        val hint = openSnippet(0, 1)
        assertTrue(gameView.screen() is HintFragment)
        // The guessing screen shows the snippet's placeholder title, not the solution.
        assertEquals("Serie 2", hint.findViewById<TextView>(R.id.seriesTitle).text.toString())
        assertEquals("Level 1", hint.findViewById<TextView>(R.id.seriesLevelTitle).text.toString())
        val keyboard = keyboard(hint)
        // There is one field box per character of the answer, space included. Index 7 is the space
        // in "Kapitän Knopf" and stays static.
        assertEquals("Kapitän Knopf".length, keyboard.fieldKeyBoxes.size)
        assertEquals(ViewState.FIELD_STATIC, keyboard.fieldKeyBoxes[7].viewState)
        // The keyboard has more keys than the 12 letters of the answer.
        assertTrue(keyboard.keyboardKeyBoxes.size > 12)

        // A filled box gives its letter back to its key.
        val first = keyboard.keyboardKeyBoxes.first { it.letter == 'K' }
        tap(first)
        assertEquals("K ", keyboard.getInput())
        tap(keyboard.fieldKeyBoxes[0])
        assertEquals(ViewState.KEYBOARD_AVAILABLE, first.viewState)

        // The right letters in the wrong order fill every box but must not solve the snippet.
        type(keyboard, "Knopf Kapitän")
        val snippet = GameDataManager.getLevels()[0].audioSnippetList[1]
        assertFalse(snippet.isSolved)
        // Tapping each filled box empties it and returns its letter; static boxes are left alone.
        keyboard.fieldKeyBoxes.filter { it.viewState == ViewState.FIELD_FILLED }.forEach { tap(it) }

        type(keyboard, "Kapitän Knopf")
        assertTrue(snippet.isSolved)
        val success = gameView.dialog("SuccessDialog")!!
        // The success dialog shows +0 coins here, while the star count rises from 0 to 1.
        assertEquals("+0", (success.view(R.id.textView_coins) as TextView).text.toString())
        assertEquals("1", gameView.findViewById<TextView>(R.id.TextViewStarCount).text.toString())
        tap(success.view(R.id.button_nextSerie))
        // The next-series button moves on to the third snippet of the level.
        assertEquals("Pixi Pinguin", gameView.gameState.currentAudioSnippet.solution)
    }

    @Test
    fun thePlayButtonTogglesTheSoundAndNavigationStopsAtTheEnds() {
        val hint = openSnippet(0, 0)
        val play = hint.findViewById<ImageButton>(R.id.button_playSound)
        // The sound starts when the screen opens; a tap pauses it.
        assertEquals(R.drawable.ic_action_pause, shadowOf(play.drawable).createdFromResId)
        tap(play)
        assertEquals(R.drawable.ic_action_play, shadowOf(play.drawable).createdFromResId)
        val back = hint.findViewById<ImageButton>(R.id.buttonBackSeries)
        // The first snippet has no previous one, so the back arrow shows disabled.
        assertEquals(R.drawable.ic_action_back_disabled, shadowOf(back.drawable).createdFromResId)
        tap(hint.findViewById(R.id.buttonForwardSeries))
        // Forward moves to the second snippet.
        assertEquals("Kapitän Knopf", gameView.gameState.currentAudioSnippet.solution)
    }

    @Test
    fun aBoughtLetterCostsFifteenCoinsAndIsFixedOnTheKeyboard() {
        // 20 coins pay for one 15-coin letter and leave 5, which is too little for a second.
        gameView.gameState.coins = 20
        val hint = openSnippet(0, 3)
        tap(hint.findViewById(R.id.btn_hint))
        val dialog = gameView.dialog("TippDialog")!!
        // This snippet has no text hint.
        assertEquals(View.GONE, dialog.view(R.id.TippDialogLayoutBuyTextHint).visibility)
        assertEquals(View.GONE, dialog.view(R.id.TippDialogTextHintLayout).visibility)
        tap(dialog.view(R.id.button_char))
        val snippet = gameView.gameState.currentAudioSnippet
        assertEquals(5, gameView.gameState.coins)
        assertEquals(1, snippet.boughtChars.size)
        val index = snippet.boughtChars[0]
        // The bought letter is shown as a toast, and its field box becomes static.
        assertEquals(snippet.solution[index].toString(), ShadowToast.getTextOfLatestToast())
        assertEquals(ViewState.FIELD_STATIC, keyboard(hint).fieldKeyBoxes[index].viewState)

        // With too few coins the store opens instead.
        tap(hint.findViewById(R.id.btn_hint))
        // With only 5 coins, buying a letter opens the store under the same tag instead.
        tap(gameView.dialog("TippDialog")!!.view(R.id.button_char))
        assertTrue(gameView.fragMan.findFragmentByTag("TippDialog") is StoreDialog)
    }

    @Test
    fun theTextHintIsOfferedThenShownOnceBought() {
        // 100 coins are enough to buy the text hint.
        gameView.gameState.coins = 100
        val hint = openSnippet(0, 0)
        tap(hint.findViewById(R.id.btn_hint))
        val dialog = gameView.dialog("TippDialog")!!
        assertEquals(View.VISIBLE, dialog.view(R.id.TippDialogLayoutBuyTextHint).visibility)
        assertEquals(View.GONE, dialog.view(R.id.TippDialogTextHintLayout).visibility)
        tap(dialog.view(R.id.button_Hint))
        assertEquals("Kleine Helfer im Wald", (dialog.view(R.id.textViewHint) as TextView).text.toString())
        assertEquals(View.VISIBLE, dialog.view(R.id.TippDialogTextHintLayout).visibility)
        // The purchase is recorded on the snippet itself.
        assertTrue(gameView.gameState.currentAudioSnippet.hintBought)
    }

    @Test
    fun theTipPromptPointsAtTheHintButtonAfterThreePlays() {
        val hint = openSnippet(0, 0)
        val play = hint.findViewById<ImageButton>(R.id.button_playSound)
        // The sound plays once on opening; four taps go pause, play, pause, play, which makes
        // three plays in all.
        repeat(4) { tap(play) }
        // The prompt appears after a delay, so the test waits before running the queued work.
        Thread.sleep(1500)
        idle()
        val popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow
        assertNotNull(popup)
        assertEquals("Brauchst du einen Tipp?", (popup.contentView as TextView).text.toString())
    }

    @Test
    fun theSolvedScreenShowsTitleAndVideoAndBackLeavesFullscreenFirst() {
        GameDataManager.getLevels()[0].audioSnippetList[0].isSolved = true
        openSnippet(0, 0)
        val solved = gameView.screen() as SolvedAudioFragment
        // The solved title joins the episode and the solution with a colon.
        assertEquals("Folge 1:Die Waldwichtel",
            solved.view.findViewById<TextView>(R.id.textViewSolvedSeriesTitle).text.toString())
        // The solved screen hosts exactly one child fragment, the video player.
        val player = solved.childFragmentManager.fragments.single() as unnamed.ccc
        assertEquals("waldwichtel1", player.videoId)
        player.setFullscreen(true)
        // The first back only leaves fullscreen and stays on the solved screen; the second back
        // leaves it.
        gameView.onBackPressed()
        idle()
        assertFalse(solved.isFullscreen)
        assertTrue(gameView.screen() is SolvedAudioFragment)
        gameView.onBackPressed()
        idle()
        assertTrue(gameView.screen() is SeriesMenuFragment)
    }

    @Test
    fun aRecreatedGameViewKeepsItsScreenAndClosesTheHintSuccessAndPaymentDialogs() {
        openSnippet(0, 0)
        // Opens the hint dialog, which recreation must close while the hint screen stays.
        tap(gameView.screen().view.findViewById(R.id.btn_hint))
        gameView = AppDriver.recreate()
        assertTrue(gameView.screen() is HintFragment)
        assertNull(gameView.dialog("TippDialog"))

        // Typing the answer to the first snippet opens the success dialog.
        type(keyboard(gameView.screen().view), "Die Waldwichtel")
        assertNotNull(gameView.dialog("SuccessDialog"))
        gameView = AppDriver.recreate()
        assertNull(gameView.dialog("SuccessDialog"))

        // Two backs go from the guessing screen through the series menu to the level menu.
        repeat(2) {
            gameView.onBackPressed()
            idle()
        }
        // The locked second level opens the star payment dialog.
        tap(gameView.screen().view.findViewById<ListView>(R.id.levelMenuListView).rows()[1])
        assertNotNull(gameView.dialog("TippDialog"))
        gameView = AppDriver.recreate()
        assertTrue(gameView.screen() is LevelMenuFragment)
        assertNull(gameView.dialog("TippDialog"))
    }

    @Test
    fun backLeadsFromTheGuessUpToTheMainMenuWhichAsksBeforeLeaving() {
        openSnippet(0, 0)
        // Each back climbs one screen: series menu, then level menu, then main menu.
        for (expected in listOf(SeriesMenuFragment::class, LevelMenuFragment::class, MainMenuFragment::class)) {
            gameView.onBackPressed()
            idle()
            assertEquals(expected, gameView.screen()::class)
        }
        // On the main menu, the first back only warns with a toast.
        gameView.onBackPressed()
        assertEquals("Bitte nochmal drücken, um die App zu verlassen.", ShadowToast.getTextOfLatestToast())
    }
}
