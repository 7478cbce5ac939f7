// Stand-in for Anko's dialog DSL (anko-commons), which no registry serves in a version that fits:
// alert, customView and editText build a platform AlertDialog.
package org.jetbrains.anko

import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

class AlertBuilder(val ctx: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(ctx)

    /**
     * Reading title gives the value last set in this stub, whereas Anko's alert builder throws
     * when its title is read.
     */
    var title: CharSequence = ""
        set(value) {
            field = value
            builder.setTitle(value)
        }

    fun positiveButton(text: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun negativeButton(text: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(text) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Fragment.alert(init: AlertBuilder.() -> Unit): AlertBuilder = AlertBuilder(activity).apply(init)

fun AlertBuilder.customView(dsl: LinearLayout.() -> Unit) {
    builder.setView(LinearLayout(ctx).apply(dsl))
}

fun ViewGroup.editText(): EditText = EditText(context).also { addView(it) }
