/*
 * Builds store rows for a StoreDialog. It keeps the non-deactivated definitions from getProducts()
 * and pairs each row's definition with the Product whose productId matches it.
 */
package unnamed

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import de.fennezo.UI.activities.GameView

class ProductListAdapter(private val gameView: GameView,
                         private val parent: StoreDialog,
                         private var products:List<Product>
) : ListAdapter{
    /**
     * Filtered once at construction; later changes to the definitions are not seen by this
     * adapter.
     */
    private val availableItems = getProducts().filter { !it.deactivated }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // Needs a non-null parent ViewGroup, or the !! throws NullPointerException.
        val storeEntryView = StoreEntryView(gameView, this.parent, parent!!);
        storeEntryView.inAppDefinition = (availableItems[position])
        // Every active definition needs a matching entry in products; otherwise the !! throws when
        // that row is built.
        storeEntryView.product = products.find { it.productId == (availableItems[position].productID) }!!
        return storeEntryView;
    }

    override fun  registerDataSetObserver(observer: DataSetObserver?) {

    }

    override fun areAllItemsEnabled(): Boolean {
        return true;
    }

    override fun getItemViewType(position: Int): Int {
        return 1;
    }

    override fun getItem(position: Int): Any {
        return "";
    }

    override fun getViewTypeCount(): Int {
        return 1;
    }

    override fun getCount(): Int {
        return availableItems.count();
    }

    override fun isEnabled(position: Int): Boolean {
        return true;
    }

    override fun getItemId(position: Int): Long {
        // Every row reports id 0.
        return 0;
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {

    }

    override fun hasStableIds(): Boolean {
        return true;
    }

    override fun isEmpty(): Boolean {
        return availableItems.isEmpty();
    }


}
