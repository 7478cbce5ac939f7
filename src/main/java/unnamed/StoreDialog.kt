/*
 * Shows a cancelable, full-size dialog with a list of products, sorted in ascending order of each
 * Product's c() value. setItems must be called before the dialog is shown, because onCreateDialog
 * reads the items only once to build the adapter. A null or empty list gets no adapter, so the
 * list's empty view, the no-connection text, is shown instead.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView

import de.fennezo.R
import de.fennezo.UI.activities.GameView
import unnamed.AppResourceIds.AppViewIds

class StoreDialog() : DialogFragment() {

    private lateinit var gameView: GameView
    private lateinit var layout: View
    private var items: List<Product>? = null

    // The system recreates a dialog through the constructor without arguments.
    constructor(gameView: GameView) : this() {
        this.gameView = gameView
    }

    /**
     * A null list stays null. A non-null list is copied into a new sorted list and the caller's
     * list is not changed; sortedWith is stable, so equal values keep their incoming order.
     */
    fun setItems(list: List<Product>?) {
        items = list?.sortedWith(PriceComparator())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog that the system recreates has lost its game view and items, so it closes and
        // leaves the screen below it.
        if (savedInstanceState != null) return super.onCreateDialog(savedInstanceState).also { dismiss() }
        val builder = AlertDialog.Builder(activity)
        isCancelable = true

        // Get the layout inflater
        layout = activity.layoutInflater.inflate(R.layout.dialog_store, null)

        val listView = layout.findViewById<ListView>(AppViewIds.listViewStore)
        val textView = layout.findViewById<TextView>(AppViewIds.DialogStoreNoConnection)
        // The empty view stays visible while the adapter is unset, which covers both missing and
        // empty items.
        listView.emptyView = textView


        items?.let {
            if(it.isNotEmpty()) {
                listView.adapter = ProductListAdapter(gameView, this, it)
            }
        }

        builder.setView(layout)

        return builder.create()

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val window = dialog.window
        // Both dimensions come from Dimens.fullSize(), so the dialog fills the same size in each
        // direction.
        window.setLayout(Dimens.fullSize(), Dimens.fullSize())
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /**
     * The casts hold because this comparator is only applied to a List<Product>. For example, c()
     * values 5, 2 and 9 come out ordered 2, 5, 9.
     */
    internal class PriceComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as Product).c(), (o2 as Product).c())
        }
    }
}
