/*
 * Base for clickable vertical cards: full width, wrapped height, centred horizontally, with pixel
 * margins and padding set once at construction.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

abstract class BaseCardLayout(context: Context) : LinearLayout(context)
{

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setMargins(50, 10, 50, 10)
        }
        setPadding(15, 15, 15, 15)
        orientation = VERTICAL;
        isClickable = true
    }

    /**
     * Plain findViewById, open so subclasses can override it.
     */
    open fun findCachedView(id: Int): View? = findViewById(id)


}
