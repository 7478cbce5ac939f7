/*
 * Adapts a list of levels for an Android list, building a LevelCard for each row. Observers are
 * ignored, and every row has the same view type.
 */
package unnamed

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import de.fennezo.DataManagment.Level

class LevelListAdapter(private var context: Context,private val levels: List<Level>):ListAdapter {

    override fun registerDataSetObserver(observer: DataSetObserver?) {
    }

    override fun areAllItemsEnabled(): Boolean {
        return true
    }

    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItem(position: Int): Any {
        return ""
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getCount(): Int {
        return levels.count()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        // The id is the row position, so it names a slot in the list, not a particular level.
        return position.toLong()
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored; a new LevelCard is built for each call and inflates its layout
        // when attached.
        return LevelCard(context,levels.get(position))
    }

    override fun isEmpty(): Boolean {
        return levels.isEmpty()
    }


}
