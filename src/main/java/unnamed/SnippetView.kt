package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

/**
 * Card for one AudioSnippet that shows its solution and whether it is solved.
 */
class SnippetView(context: Context, val audioSnippet: AudioSnippet) : BaseCardLayout(context) {

    private var viewCache: HashMap<Int, View?>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The card is inflated on its first attach only; a later attach reuses it.
        if (childCount == 0) LayoutInflater.from(context).inflate(R.layout.snippet_card, this, true)
        // The context must be a GameView, or this cast throws ClassCastException.
        val gameView = context as GameView
        onClick {
            gameView.showAudioSnippet(audioSnippet)
        }
        // This must follow the inflate above, because findViewById only finds the card's children
        // once they are attached to this view.
        updateSnippetView(audioSnippet)
    }

    /**
     * Updates the view representing the audio snippet, displays the information that can be displayed.
     * @param snippet the snippet to show.
     */
    private fun updateSnippetView(snippet: AudioSnippet) {
        val snippetTextView: TextView = findViewById(R.id.textViewTitle)
        snippetTextView.text = snippet.solution

        //adapt views of snippet view
        val snippetSolvedIcon: LinearLayout = findViewById(R.id.linearLayoutSolved)
        val snippetUnsolvedIcon: LinearLayout = findViewById(R.id.linearLayoutNotSolved)

        // Exactly one icon is visible. GONE keeps the hidden one from taking space.
        if (snippet.isSolved) {
            snippetSolvedIcon.visibility = View.VISIBLE
            snippetUnsolvedIcon.visibility = View.GONE
        } else {
            snippetSolvedIcon.visibility = View.GONE
            snippetUnsolvedIcon.visibility = View.VISIBLE
        }

    }

    /**
     * Find a view with a specific id by id. This method caches all found views locally, if they are called another time.
     * @return view found by id
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cachedView = viewCache?.get(id)
        // get returns null both for a missing key and for a stored null, so an id that isn't found
        // is searched again on every call.
        if (cachedView == null) { // when view not found, search like usual and pre-cache it
            cachedView = findViewById(id)
            viewCache?.put(id, cachedView)
        }
        return cachedView
    }
}
