/*
 * Shows a message with an OK button and an optional cancel button. Callers set the message and
 * listeners before the dialog is created, because onCreateDialog copies them into the layout only
 * once. The message defaults to an empty string. The cancel button appears only when a cancel
 * listener was set.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import de.fennezo.R
import unnamed.AppResourceIds.AppViewIds

class OkMessageDialog : DialogFragment() {
    private lateinit var layout: View
    private var okClickListener: View.OnClickListener? = null
    private var cancelClickListener: View.OnClickListener? = null
    private var message: String=""

    fun setOkClickListener(listener: View.OnClickListener?) {
        this.okClickListener = listener
    }

    fun setCancelClickListener(listener: View.OnClickListener?) {
        this.cancelClickListener = listener
    }

    fun setMessage(message: String) {
        this.message = message
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its message and listeners, so it closes and
        // leaves the screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        isCancelable = true
        layout = activity.layoutInflater.inflate(R.layout.dialog_ok_message, null)
        builder.setView(layout)
        val textView = layout.findViewById<TextView>(AppViewIds.dialogText)
        textView.text =message
        // The OK button only runs okClickListener. Nothing here dismisses the dialog, so closing
        // it is left to that listener.
        layout.findViewById<ImageButton>(AppViewIds.btn_yes).setOnClickListener(okClickListener)
        // With no cancel listener, the button is set to GONE, so its space collapses and only OK
        // remains.
        if (cancelClickListener != null) {
            layout.findViewById<ImageButton>(AppViewIds.btn_cancel).visibility = View.VISIBLE
            layout.findViewById<ImageButton>(AppViewIds.btn_cancel)
                .setOnClickListener(cancelClickListener)
        } else {
            layout.findViewById<ImageButton>(AppViewIds.btn_cancel).visibility = View.GONE

        }

        return builder.create()
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The width comes from Dimens.dialogWidth(), and the height is a fixed 300 pixels.
        window.setLayout(Dimens.dialogWidth(), 300)
    }
}
