package unnamed

import android.view.View

/**
 * Dismisses a dialog when clicked.
 *
 * @param dialog The dialog to be dismissed
 */
internal class DismissClickListener
(private val dialog: PaymentDialog) : View.OnClickListener {
    // The clicked view is ignored.
    override fun onClick(view: View?) { dialog.dismiss() }
}
