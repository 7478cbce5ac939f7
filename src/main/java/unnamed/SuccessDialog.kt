/*
 * Shows a dialog after a snippet is solved: it displays the reward, plays a cheer sound and offers
 * three exits. The exits reopen the current audio snippet, return to its level, or move on to the
 * next snippet. Each exit dismisses the dialog first and then asks the GameView to show the new
 * screen. The next button is grayed out and disabled when GameDataManager has no snippet after the
 * current one, so onNextClick is only reachable while a next snippet existed. Moving on also opens
 * RateDialog whenever the solved-star count is a multiple of 15.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaPlayer
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import de.fennezo.R
import de.fennezo.UI.activities.GameView
import unnamed.AppResourceIds.AppViewIds

@SuppressLint("ValidFragment")
class SuccessDialog() : DialogFragment() {

    private lateinit var gameView: GameView
    /**
     * The reward stays 0 unless the two-argument constructor sets it.
     */
    private var reward = 0
    private lateinit var layout: View

    // The system recreates a dialog through the constructor without arguments.
    constructor(gameView: GameView, reward: Int) : this() {
        this.gameView = gameView
        this.reward = reward
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its game view and reward, so it closes and
        // leaves the screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        // Back presses and outside touches do not close the dialog, so the three buttons are the
        // only way out.
        isCancelable = false

        // Get the layout inflater
        layout = activity.layoutInflater.inflate(R.layout.dialog_success, null)
        builder.setView(layout)

        //button goToSolved
        val buttonGoToSolved = layout.findViewById<ImageButton>(AppViewIds.button_goToSolved)
        buttonGoToSolved.setOnClickListener { v -> onGoToSolvedClick(v) }

        //button back
        val buttonBack = layout.findViewById<ImageButton>(AppViewIds.button_backFromSerie)
        buttonBack.setOnClickListener { v -> onBackClick(v) }

        //button next
        val buttonNext = layout.findViewById<ImageButton>(AppViewIds.button_nextSerie)
        buttonNext.setOnClickListener { v -> onNextClick(v) }

        //coin label
        val textView = layout.findViewById<TextView>(AppViewIds.textView_coins)
        // A reward of 30 is shown as "+30".
        textView.text = "+".plus(reward)

        // The player releases itself once the sound has ended.
        MediaPlayer.create(activity, R.raw.cheerssound).apply { setOnCompletionListener { it.release() } }.start()
        // This needs layout to be inflated already, because it looks the next button up in it.
        updateNextButton()

        return builder.create()

    }

    /**
     * This only disables the button and never enables it again; it reads gameView.gameState, so
     * gameView must already be set.
     */
    fun updateNextButton() {
        val current = gameView.gameState.currentAudioSnippet
        val next = GameDataManager.getNextSnippet(current)

        if (next == null) {
            layout.findViewById<ImageButton>(AppViewIds.button_nextSerie).setGrayscale(true)
            layout.findViewById<ImageButton>(AppViewIds.button_nextSerie).isEnabled = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = dialog.window
        // No setLayout call is made here, so the window keeps its default size.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun onGoToSolvedClick(view: View) {
        dismiss()
        gameView.showAudioSnippet(gameView.gameState.currentAudioSnippet)
    }

    fun onBackClick(view: View) {
        dismiss()
        gameView.showLevel(gameView.gameState.currentLevel)
    }

    fun onNextClick(view: View) {
        dismiss()

        //show rate dialog whenever the count is a multiple of 15
        if (GameDataManager.countSolvedStars() % 15 == 0) {
            RateDialog().show(gameView.fragMan, "Rate Dialog")
        }

        val next = GameDataManager.getNextSnippet(gameView.gameState.currentAudioSnippet)
        // The next snippet is looked up again from the current one rather than reused from
        // updateNextButton.
        gameView.showAudioSnippet(next!!)
    }
}
