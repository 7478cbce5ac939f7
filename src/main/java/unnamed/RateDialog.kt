/*
 * Shows a cancelable dialog with two image buttons: one sends the user to this app's store listing
 * and the other only closes the dialog. The rate path first tries the store app's market URI and
 * falls back to the store's web page when no activity can handle that URI. Both buttons end by
 * calling dismiss.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import de.fennezo.R
import org.jetbrains.anko.sdk25.coroutines.onClick
import unnamed.AppResourceIds.AppViewIds

class RateDialog : DialogFragment() {

    private lateinit var layout: View

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity)
        isCancelable = true

        // Get the layout inflater
        layout = activity.layoutInflater.inflate(R.layout.dialog_rate, null)
        builder.setView(layout)

        //button rate
        val buttonRate = layout.findViewById<ImageButton>(AppViewIds.button_yes)
        buttonRate.onClick {
            openStoreListing()
        }

        //button skip
        val buttonSkip = layout.findViewById<ImageButton>(AppViewIds.button_no)
        buttonSkip.onClick {
            dismiss()
        }

        return builder.create()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // This runs after onCreateDialog has built the dialog, so its window exists and can be
        // sized here; the transparent background lets the inflated layout's own shape show.
        val window = dialog.window
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val width = Dimens.fullSize()
        // Window.setLayout takes pixels, so the height is 300 pixels on every screen density,
        // while the width comes from Dimens.fullSize().
        val height = 300

        window.setLayout(width, height)
    }

    private fun openStoreListing() {
        val uri = Uri.parse("market://details?id=" + activity.packageName)
        val rateIntent = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY drops the store screen once the user leaves it, and NEW_DOCUMENT with
        // MULTIPLE_TASK open it in a separate task rather than on top of this app's task.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or
            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(rateIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.packageName)))
        }

        // The dialog closes after either launch path.
        dismiss()
    }
}
