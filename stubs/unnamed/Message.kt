// Stand-in for the styled message library (cel), which no registry serves: the message's text is
// shown as a toast; its colours and sizes are taken but not drawn.
package unnamed

import android.app.Activity
import android.widget.Toast

class cel private constructor(private val activity: Activity) {
    private var text: CharSequence = ""

    fun a(text: CharSequence): cel = apply { this.text = text }

    fun a(textColor: Int): cel = this

    fun c(backgroundColor: Int): cel = this

    fun d(lines: Int): cel = this

    fun a(): cel = this

    fun e(cornerRadius: Int): cel = this

    fun b(frameColor: Int): cel = this

    fun b(): Shown = Shown()

    inner class Shown {
        fun b() {
            Toast.makeText(activity, text, Toast.LENGTH_LONG).show()
        }
    }

    companion object {
        @JvmStatic
        fun a(activity: Activity): cel = cel(activity)
    }
}
