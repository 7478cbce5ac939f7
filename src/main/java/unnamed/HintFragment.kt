/*
 * Shows one audio quiz snippet: it plays its sound, takes the typed answer through a letter
 * keyboard, and rewards coins when the answer matches. onCreateView builds the labels and
 * keyboard, starts a one-second timer and wires the hint and navigation buttons. onResume creates
 * the player and onPause releases it, so the player exists only while the fragment is resumed.
 * Every finished input, whether typed or completed by a bought hint letter, goes through
 * checkAnswer. The play count and stopwatch are shared by playback, the hint button and the timer
 * to decide when to offer a tip.
 */
package unnamed

import android.media.MediaPlayer
import android.os.Bundle
import android.support.v7.widget.AppCompatTextView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LevelEndEvent
import com.crashlytics.android.answers.LevelStartEvent

import de.fennezo.Basics.MP3NotFoundException
import de.fennezo.BuildConfig
import de.fennezo.DataManagment.AnswerComparison
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

import unnamed.AppResourceIds.AppViewIds

import java.util.Timer
import java.util.TimerTask

/**
 * The host activity must be a GameView, since onCreateView casts it and reads the current snippet
 * from its game state.
 */
class HintFragment : ViewCacheFragment() {
    lateinit var audioSnippet: AudioSnippet
    private lateinit var gameKeyboard: GameKeyboard
    private lateinit var layout: View
    lateinit var gameView: GameView
    
    /**
     * Null before onResume, after onPause, or when loading failed; togglePlayback then does
     * nothing.
     */
    private var player: MediaPlayer? = null

    /**
     * Counts playback starts since the last tip reset; canShowTip compares it to 3.
     */
    private var playCount = 0
    /**
     * Tracks the state the play button shows, not the player's own state; the completion listener
     * sets it back to false.
     */
    private var playing = false
    private val tipCounter = Stopwatch()
    private lateinit var timer: Timer

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        layout = inflater.inflate(
            2131361835,
            container,
            false
        )
        // Throws if the fragment is attached to any other activity type.
        gameView = activity as GameView
        audioSnippet = gameView.gameState.currentAudioSnippet

        // The series label prefix depends on the application id; for other ids the label keeps its
        // layout text.
        if (BuildConfig.APPLICATION_ID.contains("kinderserienquiz")) {
            // The index is shown 1-based, so the first series in a level reads "Serie 1".
            layout.findViewById<AppCompatTextView>(AppViewIds.seriesTitle).text =
                "Serie " + (audioSnippet.level.getIndexOfSeries(audioSnippet) + 1)
        }
        else if (BuildConfig.APPLICATION_ID.contains("youtuberquiz")) {
            layout.findViewById<AppCompatTextView>(AppViewIds.seriesTitle).text =
                    "Song " + (audioSnippet.level.getIndexOfSeries(audioSnippet) + 1)
        }
        layout.findViewById<AppCompatTextView>(AppViewIds.seriesLevelTitle).text =
            audioSnippet.level.name

        gameKeyboard = GameKeyboard(
            activity,
            audioSnippet.solution,
            FieldStyles,
            audioSnippet.getBoughtCharInfo())
        layout.findViewById<LinearLayout>(AppViewIds.seriesFragmentGameKeyboard)
            .addView(gameKeyboard)

        val inputListener = object : OnInputCompleteListener {
            override fun onInputComplete(givenText: String) {
                checkAnswer(givenText)
            }
        }

        tipCounter.start()
        // onDestroyView cancels the timer, so each new view gets a new one.
        timer = Timer()
        // The task starts immediately and repeats every 1000 ms on the timer's own thread, so UI
        // work is posted to the main thread; once the fragment is detached, activity is null and
        // the tick is skipped.
        timer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                activity?.runOnUiThread { showTipPrompt() }
            }
        }, 0, 1000)

        gameKeyboard.onFinishedListener = inputListener

        // The level name gets a 1-based series suffix, e.g. index 2 gives "... S3"; checkAnswer
        // builds the same name for the matching end event.
        Answers.getInstance().logLevelStart(LevelStartEvent().putLevelName(
            audioSnippet.level.name + " S" + (audioSnippet.level.getIndexOfSeries(audioSnippet) + 1)
        ))

        bindPlayButton()
        startHintAnimation()
        updateNavButtons()

        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks so showTipPrompt never runs against a destroyed view; purge drops
        // the cancelled task from the queue.
        timer.cancel()
        timer.purge()
    }

    override fun onResume() {
        super.onResume()
        // onPause released the previous player, so a new one is built on every resume before
        // playback is toggled.
        loadSound()
        togglePlayback()
    }

    private fun bindPlayButton() {
        layout.findViewById<ImageButton>(AppViewIds.button_playSound).setOnClickListener {
            togglePlayback()
        }
    }

    private fun togglePlayback() {
        val mediaPlayer = player ?: return
        // Starting counts toward the three plays that trigger the tip prompt; pausing does not.
        if (!playing) {
            view.findViewById<ImageButton>(AppViewIds.button_playSound)
                .setImageResource(R.drawable.ic_action_pause)
            if (!mediaPlayer.isPlaying) mediaPlayer.start()
            playCount++
            playing = true
        } else {
            view.findViewById<ImageButton>(AppViewIds.button_playSound)
                .setImageResource(R.drawable.ic_action_play)
            if (mediaPlayer.isPlaying) mediaPlayer.pause()
            playing = false
        }
    }

    private fun loadSound() {
        val resourceName = ResourceHelper.toIdResourceName(audioSnippet.id)
        val resourceId = ResourceHelper.getIdentifier(activity, resourceName, "raw", activity.packageName)
        try {
            player = MediaPlayer.create(activity, resourceId)
            // MediaPlayer.create returns null when the raw resource cannot be played, so this call
            // throws and the catch below logs the snippet and shows a toast, leaving player null.
            player!!.setOnCompletionListener {
                // On completion the icon and flag are reset, so the next press starts playback
                // again and counts as another play.
                view.findViewById<ImageButton>(AppViewIds.button_playSound)
                    .setImageResource(R.drawable.ic_action_play)
                playing = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(MP3NotFoundException(audioSnippet))
            Toast.makeText(activity, "Fehler: Sound konnte nicht geladen werden.", Toast.LENGTH_LONG).show()
        }
    }

    private fun startHintAnimation() {
        if (!EspressoDetector.isEspressoPresent()) {
            val anim = AnimationUtils.loadAnimation(activity, R.anim.hint_animation)
            layout.findViewById<ImageButton>(AppViewIds.btn_hint).startAnimation(anim)
        }
        // The hint button opens the tip dialog
        layout.findViewById<ImageButton>(AppViewIds.btn_hint).onClick {
            // Opening the dialog restarts the tip counters, so the tooltip does not prompt again
            // straight away.
            resetTipState()
            val td = HintDialog(audioSnippet)
            // Click listeners run on the main thread, which meets revealHint's requirement.
            td.setCharClickListener(View.OnClickListener {
                td.dismiss()
                revealHint()
            })
            td.show(gameView.fragmentManager, "TippDialog")
        }
    }

    /**
     * Call only from Main Thread!
     */
    private fun revealHint() {
        // A hint costs 15 coins: with 20 coins the player keeps 5 and gets a letter; with 14 the
        // store opens instead.
        if (gameView.gameState.coins >= 15) {
            gameView.gameState.coins -= 15
            gameView.refreshStoreUi()
            val choice = audioSnippet.getRandomCharForHint()
            gameView.showMessage(choice.letter.toString())
            // The letter index is stored on the snippet and persisted before the keyboard is
            // updated, so the bought letter is kept for the next GameKeyboard built from
            // getBoughtCharInfo.
            audioSnippet.boughtChars.add(choice.charIndex)
            gameView.persistSettings()
            gameKeyboard.applyBoughtChar(choice)
            // A revealed letter may complete the input, so the answer is checked immediately.
            checkAnswer(gameKeyboard.getInput())
        } else {
            gameView.showStore(null)
        }
    }

    private fun updateNavButtons() {
        // On the first snippet the back button only gets a disabled icon and no listener.
        if (audioSnippet.id == GameDataManager.getFirstSnippet().id) {
            layout.findViewById<RelativeLayout>(AppViewIds.buttonsLayout)
                .findViewById<ImageButton>(AppViewIds.buttonBackSeries)
                .setImageResource(R.drawable.ic_action_back_disabled)
        } else {
            layout.findViewById<RelativeLayout>(AppViewIds.buttonsLayout)
                .findViewById<ImageButton>(AppViewIds.buttonBackSeries)
                .setOnClickListener {
                    // Neighbours are looked up again at click time rather than captured when the
                    // buttons are set up.
                    if (GameDataManager.getPreviousSnippet(audioSnippet) != null) {
                        val prev = GameDataManager.getPreviousSnippet(audioSnippet)!!
                        gameView.showAudioSnippet(prev, true)
                    }
                }
        }
        // With no next snippet the forward button gets a disabled icon and no listener.
        if (GameDataManager.getNextSnippet(audioSnippet) == null) {
            layout.findViewById<ImageButton>(AppViewIds.buttonForwardSeries)
                .setImageResource(R.drawable.ic_action_next_disabled)
        } else {
            layout.findViewById<ImageButton>(AppViewIds.buttonForwardSeries)
                .setOnClickListener {
                    if (GameDataManager.getNextSnippet(audioSnippet) != null) {
                        val next = GameDataManager.getNextSnippet(audioSnippet)!!
                        gameView.showAudioSnippet(next)
                    }
                }
        }
    }

    /**
     * Checks the answer; shows the success dialog when it is right, otherwise shakes the keyboard.
     */
    fun checkAnswer(input: String) {
        // Called both from the keyboard's completion listener and after a bought hint letter.
        if (AnswerComparison.isAnswerValid(input, audioSnippet)) {
            audioSnippet.isSolved = true
            // The reward is added and saved before the success dialog opens.
            gameView.gameState.addCoins(audioSnippet.reward)
            gameView.persistSettings()
            Answers.getInstance().logLevelEnd(LevelEndEvent().putLevelName(audioSnippet.level.name + " S" +
                    (audioSnippet.level.getIndexOfSeries(audioSnippet) + 1)).putSuccess(true))
            val successDialog = SuccessDialog(gameView, audioSnippet.reward)
            successDialog.show(gameView.fragMan, "SuccessDialog")
            gameView.refreshStoreUi()
        } else if (!EspressoDetector.isEspressoPresent()) {
            // Shake Animation
            val anim = AnimationUtils.loadAnimation(activity, R.anim.shake)
            layout.findViewById<LinearLayout>(AppViewIds.seriesFragmentGameKeyboard).startAnimation(anim)
        }

    }

    override fun onPause() {
        super.onPause()
        // Releasing here pairs with loadSound in onResume; setting null makes togglePlayback a
        // no-op until then.
        player?.reset()
        player?.release()
        player = null
    }

    /**
     * Checked every second by the timer: exactly three plays, or more than 40 seconds since the
     * last reset, e.g. 41 s with one play, shows the prompt.
     */
    private fun canShowTip(): Boolean = playCount == 3 || tipCounter.elapsedSeconds() > 40

    private fun resetTipState() {
        playCount = 0
        tipCounter.stop()
        tipCounter.start()
    }

    private fun showTipPrompt() {
        if (canShowTip()) {
            // Tooltip on the hint button offering a tip
            cmk.a(
                activity,
                cmk.b(101).a(
                    layout.findViewById<ImageButton>(AppViewIds.btn_hint),
                    cmk.e.BOTTOM
                ).a(
                    cmk.d().a(true, true).b(true, true), 2000)
                    .a("Brauchst du einen Tipp?")
                    .b(true)
                    .a(true)
                    .a(2131624232)
                    .a(cmk.a.e)
                    .a()
            ).a()

            // Without this reset the tooltip would reappear on every tick; it now waits for three
            // more plays or another 40 seconds.
            resetTipState()
        }
    }
}
