/*
 * Shows a dialog that asks for a new party player's name and emoji, and passes the OK press to a
 * listener the caller supplies. The caller must set that listener before the dialog is created,
 * because onCreateDialog attaches it to the OK button only once. Afterwards the caller reads
 * playerName and playerEmoji, which look up the two text fields in the inflated layout. Cancel
 * only dismisses the dialog. The name field gets the system keyboard, while the emoji field uses
 * an EmojiPopup tied to its focus, which onDestroyView closes.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageButton
import de.fennezo.R
import com.vanniktech.emoji.EmojiEditText
import com.vanniktech.emoji.EmojiPopup
import org.jetbrains.anko.sdk25.coroutines.onClick
import org.jetbrains.anko.sdk25.coroutines.onFocusChange
import unnamed.AppResourceIds.AppViewIds

class AddPartyPlayerDialog : DialogFragment() {
    private lateinit var layout: View
    /**
     * When this is null, the OK button has no click handler. The dialog never dismisses itself on
     * OK, so this listener decides what happens next.
     */
    private var okClickListener: View.OnClickListener? = null
    private var emojiPopup: EmojiPopup? = null

    fun setOkClickListener(listener: View.OnClickListener?) {
        this.okClickListener = listener
    }

    /**
     * Reads the field afresh on each call. Because layout is lateinit, calling this before
     * onCreateDialog throws UninitializedPropertyAccessException.
     */
    val playerName: String
        get() {
            val text = layout.findViewById<EditText>(AppViewIds.editText_newpartyplayer_name)
            return text.text.toString()
        }

    val playerEmoji: String
        get() {
            val textView =
                layout.findViewById<EmojiEditText>(AppViewIds.editText_newpartyplayer_emoji)
            return textView.text.toString()
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its OK listener, so it closes and leaves the
        // screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        isCancelable = true
        layout = activity.layoutInflater.inflate(R.layout.dialog_add_party_player, null)
        builder.setView(layout)
        val okButton = layout.findViewById<ImageButton>(AppViewIds.btn_create_party_player_ok)
        okButton.setOnClickListener(okClickListener)

        val cancelButton =
            layout.findViewById<ImageButton>(AppViewIds.btn_create_party_player_cancel)
        cancelButton.onClick { v: View? -> dismiss() }


        val emojiPlayerView =
            layout.findViewById<EmojiEditText>(AppViewIds.editText_newpartyplayer_emoji)
        // Stops the system keyboard from opening for the emoji field, so only the emoji popup
        // supplies its input.
        emojiPlayerView.showSoftInputOnFocus = false

        // Open the keyboard for the name field shortly after the dialog is shown
        layout.findViewById<EditText>(AppViewIds.editText_newpartyplayer_name).postDelayed({
            val inputManager =
                activity
                    .getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
            inputManager.showSoftInput(
                layout.findViewById<EditText>(AppViewIds.editText_newpartyplayer_name),
                0
            )
        }, 200)


        val emojiPopup = EmojiPopup.Builder.fromRootView(layout.rootView).build(emojiPlayerView)
        this.emojiPopup = emojiPopup



        // Show the emoji popup while the emoji field has focus, hide it otherwise
        emojiPlayerView.onFocusChange { _, hasFocus: Boolean ->
            if (hasFocus) {
                // toggle flips the popup's state, so the isShowing checks keep a repeated focus
                // event from closing an open popup or opening a closed one.
                if (!emojiPopup.isShowing) {
                    emojiPopup.toggle()
                }
            } else {
                if (emojiPopup.isShowing) {
                    emojiPopup.toggle()
                }
            }
        }


        return builder.create()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onCreateDialog, so the dialog and its window exist here.
        // The transparent background removes the default window frame behind the layout.
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width comes from Dimens.dialogWidth(), and the height is a fixed 300 pixels.
        window.setLayout(Dimens.dialogWidth(), 300)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The popup has its own window, which would outlive the dialog.
        emojiPopup?.dismiss()
    }
}
