package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.UI.activities.GameView

/**
 * Represents the series menu to choose a series.
 */
class SeriesMenuFragment : ViewCacheFragment() {
    private lateinit var layout: View
    private lateinit var audioSnippetList: MutableList<AudioSnippet>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflater.inflate(2131361836, container, false)
        // The host activity must be a GameView, or this cast throws a ClassCastException.
        val gameView = activity as GameView
        audioSnippetList = gameView.gameState.currentLevel.audioSnippetList
        val listView = layout.findViewById<ListView>(AppResourceIds.AppViewIds.listViewSeriesMenu)
        // The adapter gets the current level's list as it is now, so a list swapped in later is
        // not shown until the view is created again.
        listView.adapter = AudioSnippetAdapter(activity, audioSnippetList)
        return layout
    }
}
