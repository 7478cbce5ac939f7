package unnamed

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.TypedValue

/**
 * A text view whose text shrinks to fit its fixed-size box; a text size set later is ignored.
 */
open class KeyTextView(context: Context) : AppCompatTextView(context) {
    init {
        setAutoSizeTextTypeUniformWithConfiguration(6, 100, 1, TypedValue.COMPLEX_UNIT_SP)
    }
}

/**
 * Converts density-independent pixels to pixels of this screen.
 */
fun toPixels(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density).toInt()

// Size and margins of one key box, in dp.
fun keyWidth(): Int = 30

fun keyHeight(): Int = 38

fun marginLeft(): Int = 2

fun marginTop(): Int = 2

fun marginRight(): Int = 2

fun marginBottom(): Int = 2
