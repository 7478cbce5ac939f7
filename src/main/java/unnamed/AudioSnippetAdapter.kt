/*
 * Adapts a mutable list of AudioSnippet objects for an Android list, building one SnippetView per
 * row. Count and emptiness are read live from the list, while observer registration does nothing.
 */
package unnamed

import android.content.Context
import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter

import de.fennezo.DataManagment.AudioSnippet

class AudioSnippetAdapter(private var context: Context, private val audioSnippets:MutableList<AudioSnippet>):ListAdapter {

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
        return audioSnippets.count()
    }

    override fun isEnabled(position: Int): Boolean {
        return true
    }

    override fun getItemId(position: Int): Long {
        // The row id is the snippet's own id, so stable ids hold only while snippet ids stay
        // unique.
        return audioSnippets[position].id.toLong()
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver?) {
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call builds a new SnippetView for the snippet at that
        // position.
        return SnippetView(context,audioSnippets.get(position))
    }

    override fun isEmpty(): Boolean {
        return audioSnippets.isEmpty()
    }


}
