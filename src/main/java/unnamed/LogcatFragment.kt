/*
 * Builds a screen that shows a dump of the app's log. Creating the view records a content-view
 * analytics event, inflates the layout, and fills its text view with the output of a logcat
 * process read to the end.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import de.fennezo.UI.activities.GameView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

/**
 * Shows the app's logcat output.
 */
class LogcatFragment : ViewCacheFragment() {
    private lateinit var layout: LinearLayout
    private lateinit var gameView: GameView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        Answers.getInstance().logContentView(ContentViewEvent().putContentName("Logcat"))
        gameView = activity as GameView
        layout = inflater.inflate(2131361837, container, false) as LinearLayout
        val logcatText = layout.findViewById<TextView>(AppResourceIds.AppViewIds.textViewLogs)
        logcatText.text = readLogcat()
        return layout
    }

    /**
     * Read the current logcat, or an empty string if it cannot be read.
     */
    private fun readLogcat(): String {
        return try {
            // With -d, logcat prints the buffered log and exits instead of streaming, so readText
            // below reaches the end of the stream. With -v threadtime, each line carries its time
            // and its process and thread ids.
            val process = Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-v", "threadtime"))
            val reader = BufferedReader(InputStreamReader(process.inputStream))
            // use closes the reader even when readText throws.
            reader.use { it.readText() }
        } catch (e: IOException) {
            ""
        }
    }
}
