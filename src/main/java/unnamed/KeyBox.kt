/*
 * A clickable letter tile whose look follows its ViewState through the StyleSet and whose clicks
 * go to the owning GameKeyboard.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

class KeyBox(val keyboard: GameKeyboard, con: Context, val style: StyleSet) : KeyTextView(con)
{
    var letter: Char = '\u0000'
        set(value)
        {
            field = value
            text = value.toString()
        }

    /**
     * The initializer does not run the setter, so no style is applied until a state is assigned;
     * every creator shown assigns one.
     */
    var viewState: ViewState = ViewState.KEYBOARD_AVAILABLE
        set(value)
        {
            field = value
            applyViewState(value)
        }

    var linkedKeyBox: KeyBox? = null

    init
    {
        textSize = 100F

        val width = toPixels(context, keyWidth())
        val height = toPixels(context, keyHeight())
        val params = LinearLayout.LayoutParams(width, height)
        val marginLeft = toPixels(context, marginLeft())
        val marginTop = toPixels(context, marginTop())
        val marginRight = toPixels(context, marginRight())
        val marginBottom = toPixels(context, marginBottom())
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom)
        layoutParams = params
        isClickable = true
        isAllCaps = true
        gravity = Gravity.CENTER

        setOnClickListener { onPressed() }
    }

    fun onPressed()
    {
        keyboard.onKeyBoxPressed(this)
    }

    private fun applyViewState(state: ViewState)
    {
        // Every state assigned must have a style in the set, otherwise the non-null assertion
        // throws.
        setBackgroundResource(style.findStyle(state)!!.backgroundResource)
        setTextColor(style.findStyle(state)!!.textColor)

        if (style.findStyle(state)!!.visible)
        {
            visibility = View.VISIBLE
            isClickable = true
        }
        else
        {
            // INVISIBLE keeps the tile's layout slot, so used keys leave gaps instead of shifting
            // the rest.
            visibility = View.INVISIBLE
            isClickable = false
        }
    }
}
