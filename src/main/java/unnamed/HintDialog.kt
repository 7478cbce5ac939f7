/*
 * Shows a dialog for one audio snippet that hides the hint, offers it for sale or shows its text,
 * depending on whether the snippet has a hint and whether it was bought. onCreateDialog inflates
 * the layout, wires the close and char buttons and picks one of three states through
 * applyHintState. The buy button calls revealHintOrStore, which checks the hosting GameView's
 * coins and either reveals the hint or opens the store. The snippet must come through the
 * one-argument constructor, and setCharClickListener must be called before onCreateDialog runs.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.UI.activities.GameView
import unnamed.AppResourceIds.AppViewIds

class HintDialog() : DialogFragment() {
    /**
     * Set only by the one-argument constructor, so a fresh dialog built without it fails when
     * onCreateDialog reads the snippet.
     */
    private lateinit var audioSnippet: AudioSnippet
    private lateinit var layoutView: View
    /**
     * Read only once, in onCreateDialog, so a listener set after that never reaches the button;
     * null leaves the button without a click action.
     */
    private var charClickListener: View.OnClickListener? = null

    // The system recreates a dialog through the constructor without arguments.
    constructor(audioSnippet: AudioSnippet) : this() {
        this.audioSnippet = audioSnippet
    }

    fun setCharClickListener(listener: View.OnClickListener?) {
        charClickListener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its snippet and listener, so it closes and
        // leaves the screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        isCancelable = true

        val layoutInflater = activity.layoutInflater
        // layout dialog_tipp
        layoutView = layoutInflater.inflate(2131361829, null)

        builder.setView(layoutView)
        layoutView.findViewById<ImageButton>(AppViewIds.button_no).setOnClickListener {
            dismiss()
        }
        layoutView.findViewById<Button>(AppViewIds.button_char).setOnClickListener(charClickListener)

        // Cases are checked in order: no hint text hides both areas, a bought hint fills the text
        // and shows it, and anything else shows the buy area.
        if (audioSnippet.hint == "") {
            applyHintState(HintType.NO_HINT)
        } else if (audioSnippet.hintBought) {
            //Hint Bought
            val tv = layoutView.findViewById<TextView>(AppViewIds.textViewHint)
            tv.text = audioSnippet.hint
            applyHintState(HintType.SHOW_HINT)
        } else { //Hint exists, but not bought yet
            applyHintState(HintType.BUY_HINT)
            // The buy button gets a listener only in the buy state; in the other states it stays
            // hidden.
            layoutView.findViewById<Button>(AppViewIds.button_Hint).setOnClickListener { revealHintOrStore() }

        }

        return builder.create()
    }

    /**
     * Reveals the hint if at least 80 is available, otherwise opens the store
     */
    private fun revealHintOrStore() {
        // The cast throws if the dialog is hosted by any activity other than GameView.
        val gameView = activity as GameView
        // With 80 coins the hint is revealed; with 79 the store opens and the dialog stays in the
        // buy state.
        if (gameView.gameState.coins >= 80) {
            val tv = layoutView.findViewById<TextView>(AppViewIds.textViewHint)
            tv.text = audioSnippet.hint
            // The flag is set on the shared snippet, so reopening the dialog for it goes straight
            // to the shown state.
            audioSnippet.hintBought = true
            applyHintState(HintType.SHOW_HINT)
        } else {
            gameView.showStore(null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = dialog.window
        // Clears the default window background, then sizes the window to Dimens.fullSize() in both
        // directions.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(Dimens.fullSize(), Dimens.fullSize())
    }

    /**
     * Every state sets both containers, so any call order leaves at most one visible: buy state
     * shows only the buy area, shown state only the text, and no-hint state neither.
     */
    private fun applyHintState(hintType: HintType) {
        when (hintType) {
            HintType.NO_HINT -> {
                val buyLayout = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogLayoutBuyTextHint)
                buyLayout.visibility = View.GONE
                val tv = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogTextHintLayout)
                tv.visibility = View.GONE
            }
            HintType.BUY_HINT -> {
                val buyLayout = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogLayoutBuyTextHint)
                buyLayout.visibility = View.VISIBLE
                val tv = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogTextHintLayout)
                tv.visibility = View.GONE
            }
            HintType.SHOW_HINT -> { //Show normal hint dialog
                val buyLayout = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogLayoutBuyTextHint)
                buyLayout.visibility = View.GONE
                val tv = layoutView.findViewById<LinearLayout>(AppViewIds.TippDialogTextHintLayout)
                tv.visibility = View.VISIBLE
            }
        }
    }
}
