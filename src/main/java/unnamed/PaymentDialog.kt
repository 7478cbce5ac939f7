package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import de.fennezo.R
import de.fennezo.UI.activities.GameView
import unnamed.AppResourceIds.AppViewIds

// Every parameter has a default, so the system can recreate the dialog without arguments.
class PaymentDialog(
    private val gameView: GameView? = null,
    private val text: String = "",
    private val price: Int = 0,
    private val imageResID: Int = 0
) : DialogFragment() {
    private lateinit var layout: View
    private var okClickListener: View.OnClickListener? = null
    private var cancelClickListener: View.OnClickListener? = null

    fun setOkClickListener(listener: View.OnClickListener?) {
        this.okClickListener = listener
    }

    fun setCancelClickListener(listener: View.OnClickListener?) {
        this.cancelClickListener = listener
    }

    /**
     * Both listeners are read here only once, so set them before the dialog is created.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its listeners, so it closes and leaves the
        // screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        isCancelable = true

        layout = activity.layoutInflater
            .inflate(R.layout.dialog_payment, null)
        builder.setView(layout)

        // The price is shown as a bare integer on the button that confirms the purchase.
        layout.findViewById<Button>(AppViewIds.button_price).text = price.toString()
        layout.findViewById<TextView>(AppViewIds.PaymentDialogText).text = text
        layout.findViewById<ImageView>(AppViewIds.PaymentDialogImage).setImageResource(imageResID)

        layout.findViewById<Button>(AppViewIds.button_price)
            .setOnClickListener(okClickListener)
        layout.findViewById<ImageButton>(AppViewIds.button_no)
            .setOnClickListener(cancelClickListener)

        // This is checked only once, at creation. Coins equal to the price count as affordable: 50
        // coins with price 50 keeps the button active, while 49 disables it.
        if (this.gameView!!.gameState.coins < price) {
            // Must run after the listeners are set, because setOnClickListener makes the button
            // clickable again.
            disableUnaffordableButton()
        }

        return builder.create()
    }

    /**
     * Disables the Not affordable Button
     */
    private fun disableUnaffordableButton() {
        // disable button Selector
        layout.findViewById<Button>(AppViewIds.button_price).isClickable = false
        // make Picture of the button Gray
        layout.findViewById<ImageView>(AppViewIds.unlockDialogImageViewCoin).setGrayscale(true)
        // Highlight the "not allowed" sign
        layout.findViewById<Button>(AppViewIds.button_price).setBackground(
            activity.getDrawable(R.drawable.btn_not_allowed)
        )
        // add a Listener that shows a short Toast, if you touch the Button
        layout.findViewById<Button>(AppViewIds.button_price).setOnTouchListener { v: View?, event: MotionEvent? ->
            Toast.makeText(gameView, "Nicht genug M\u00fcnzen", Toast.LENGTH_SHORT).show()
            // Returning false leaves the touch unconsumed, so the button's normal touch handling
            // still runs.
            false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog!!.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(Dimens.dialogWidth(), 300)
    }
}
