// Stand-in for the YouTube Android player API (ccb: the player and its listeners, ccc: the player
// fragment, cca: an initialization error), which no registry serves. The fragment shows a plain
// placeholder with the video id it was given, and its player takes the video and fullscreen calls.
package unnamed

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

interface ccb {
    /** Fullscreen listener. */
    interface a {
        fun a(enabled: Boolean)
    }

    /** Initialization listener: success or failure. */
    interface b {
        fun a(provider: c, player: ccb, wasRestored: Boolean)

        fun a(provider: c, error: cca)
    }

    /** What provides the player. */
    interface c

    /** Sets the player style. */
    fun a(style: Int)

    fun a(listener: a)

    /** Cues the video with this id. */
    fun a(videoId: String)

    fun setFullscreen(fullscreen: Boolean)
}

class cca(private val reason: String) {
    override fun toString(): String = reason
}

class ccc : Fragment(), ccb.c, ccb {
    private var placeholder: TextView? = null
    private var fullscreenListener: ccb.a? = null
    var videoId: String = ""
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        placeholder = TextView(activity).apply { text = "Video: $videoId" }
        return placeholder!!
    }

    /** Initializes the player; the stand-in needs no API key. */
    fun a(apiKey: String, listener: ccb.b) {
        listener.a(this, this, false)
    }

    override fun a(style: Int) {
    }

    override fun a(listener: ccb.a) {
        fullscreenListener = listener
    }

    override fun a(videoId: String) {
        this.videoId = videoId
        placeholder?.text = "Video: $videoId"
    }

    override fun setFullscreen(fullscreen: Boolean) {
        fullscreenListener?.a(fullscreen)
    }

    companion object {
        @JvmStatic
        fun a(): ccc = ccc()
    }
}
