package unnamed

import android.content.res.Resources
import android.view.ViewGroup

/**
 * Window sizes of the dialogs, in pixels.
 */
object Dimens {
    /**
     * Nine tenths of the screen width.
     */
    fun dialogWidth(): Int = Resources.getSystem().displayMetrics.widthPixels * 9 / 10

    fun fullSize(): Int = ViewGroup.LayoutParams.MATCH_PARENT
}
