// Stand-in for the tooltip library (cmk), which no registry serves: it shows the tip's text in a
// popup below its anchor view, in the given style, and closes it after the given time.
package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

class cmk private constructor(private val context: Context, private val builder: b) {

    /** Shows the tip. */
    fun a() {
        val anchor = builder.anchor ?: return
        val text = TextView(context, null, 0, builder.style).apply { text = builder.text }
        val popup = PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        popup.isOutsideTouchable = builder.closeOnTouch
        popup.showAsDropDown(anchor)
        Handler(Looper.getMainLooper()).postDelayed({ popup.dismiss() }, builder.showMillis)
    }

    enum class e { LEFT, TOP, RIGHT, BOTTOM }

    /** Closing policy: close on touches inside and outside. */
    class d {
        var closeOnTouch = false
            private set

        fun a(inside: Boolean, consume: Boolean): d = apply { closeOnTouch = closeOnTouch || inside }

        fun b(outside: Boolean, consume: Boolean): d = apply { closeOnTouch = closeOnTouch || outside }
    }

    /** Show and hide animations. */
    class Animation(val fadeMillis: Long)

    object a {
        val e = Animation(200)
    }

    class b(val id: Int) {
        internal var anchor: View? = null
        internal var text: CharSequence = ""
        internal var style: Int = 0
        internal var showMillis: Long = 0
        internal var closeOnTouch = false

        fun a(anchor: View, gravity: e): b = apply { this.anchor = anchor }

        fun a(policy: d, showMillis: Long): b = apply {
            closeOnTouch = policy.closeOnTouch
            this.showMillis = showMillis
        }

        fun a(text: CharSequence): b = apply { this.text = text }

        fun b(withArrow: Boolean): b = this

        fun a(withOverlay: Boolean): b = this

        fun a(style: Int): b = apply { this.style = style }

        fun a(animation: Animation): b = this

        fun a(): b = this
    }

    companion object {
        @JvmStatic
        fun a(context: Context, builder: b): cmk = cmk(context, builder)
    }
}
