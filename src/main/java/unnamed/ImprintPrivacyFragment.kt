/*
 * Shows a screen with two tabs that switch between an imprint text and a privacy text, both read
 * from raw resources of the hosting GameView. onCreateView builds the privacy content with
 * TextLayoutBuilder, appends it hidden, fills the imprint text, wires both buttons and opens the
 * imprint tab. The two tab methods mirror each other: each shows one content view, hides the other
 * and swaps the two button colors. Both depend on layoutView and privacyContent, which
 * onCreateView sets first.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import de.fennezo.UI.activities.GameView
import unnamed.AppResourceIds.AppViewIds

/**
 * Fragment for showing the Imprint and the Privacy
 */
class ImprintPrivacyFragment : ViewCacheFragment() {

    private lateinit var gameView: GameView
    private lateinit var layoutView: View
    private lateinit var privacyContent: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The cast throws if the host activity is not GameView.
        gameView = activity as GameView

        layoutView = inflater.inflate(2131361834, container, false)

        val layoutBuilder = TextLayoutBuilder.buildLayout(gameView, RawResourceReader.readRawText(gameView, 2131492929))

        privacyContent = layoutBuilder

        privacyContent.visibility = View.GONE

        val mainLayout = layoutView.findViewById<LinearLayout>(AppViewIds.contentLayout)
        // addView appends the privacy content after the layout's existing children.
        mainLayout.addView(privacyContent)

        val tv = layoutView.findViewById<TextView>(AppViewIds.textview_imprint)
        tv.text = RawResourceReader.readRawText(gameView, 2131492927)

        val btn_imprint = layoutView.findViewById<Button>(AppViewIds.button_imprint)
        btn_imprint.setOnClickListener { showImprintTab() }

        val btn_privacy = layoutView.findViewById<Button>(AppViewIds.button_privacy)
        btn_privacy.setOnClickListener { showPrivacyTab() }

        // Sets the starting tab and the button colors; without it both contents' visibility and
        // the buttons' colors stay as inflated.
        showImprintTab()

        return layoutView
    }

    private fun showImprintTab() {
        val tv = layoutView.findViewById<TextView>(AppViewIds.textview_imprint)
        tv.visibility = View.VISIBLE
        privacyContent.visibility = View.GONE

        val btn_imprint = layoutView.findViewById<Button>(AppViewIds.button_imprint)
        // The active tab's button gets color 2131034170 and the other gets 2131034156;
        // showPrivacyTab swaps the two.
        btn_imprint.setBackgroundColor(resources.getColor(2131034170))
        val btn_privacy = layoutView.findViewById<Button>(AppViewIds.button_privacy)
        btn_privacy.setBackgroundColor(resources.getColor(2131034156))

    }

    private fun showPrivacyTab() {
        val tv = layoutView.findViewById<TextView>(AppViewIds.textview_imprint)
        tv.visibility = View.GONE
        privacyContent.visibility = View.VISIBLE

        val btn_imprint = layoutView.findViewById<Button>(AppViewIds.button_imprint)
        btn_imprint.setBackgroundColor(resources.getColor(2131034156))
        val btn_privacy = layoutView.findViewById<Button>(AppViewIds.button_privacy)
        btn_privacy.setBackgroundColor(resources.getColor(2131034170))
    }
}
