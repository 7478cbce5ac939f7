/*
 * Inflates the level menu layout and fills its list view with an adapter that receives the hosting
 * GameView and the game's level list.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import de.fennezo.UI.activities.GameView

/**
 * Level menu fragment.
 */
class LevelMenuFragment : ViewCacheFragment() {
    private lateinit var layout: View
    private lateinit var gameView: GameView
    /**
     * Fetched once, when the fragment object is constructed, not again each time onCreateView
     * runs.
     */
    private val levels = GameDataManager.getLevels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast throws if the hosting activity is not a GameView.
        gameView = activity as GameView
        layout = inflater.inflate(2131361841, container, false)
        val levelListView = layout.findViewById<ListView>(AppResourceIds.AppViewIds.levelMenuListView)
        levelListView.adapter = LevelListAdapter(gameView, levels)
        return layout
    }
}
