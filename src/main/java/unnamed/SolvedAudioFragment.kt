/*
 * Shows a solved audio snippet with its title, a child video-player fragment and back and forward
 * buttons to the neighbouring snippets. onCreateView reads the current snippet from the hosting
 * GameView and stores its video id in companion state that every instance shares. It then adds the
 * player fragment and sets up the buttons, and onStart fills in the title afterwards. The player
 * callbacks record the fullscreen state, which is read through isFullscreen, and switch the
 * activity to portrait whenever fullscreen ends.
 */
package unnamed

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent

import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.R
import de.fennezo.UI.activities.GameView

class SolvedAudioFragment : ViewCacheFragment() {
    lateinit var audioSnippet: AudioSnippet
    private lateinit var gameView: GameView
    private lateinit var layout: View

    /**
     * This is assigned only in the player's success callback, so reading it before that callback
     * runs throws.
     */
    lateinit var youTubePlayer: ccb

    private var fullscreen: Boolean = false
    val isFullscreen: Boolean get() = fullscreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        gameView = this.activity as GameView
        audioSnippet = gameView.gameState.currentAudioSnippet
        // Because the id lives in the companion object, creating another snippet's fragment
        // overwrites it for every instance.
        videoId = audioSnippet.youtubeID

        layout = inflater.inflate(R.layout.fragment_solved_audio_snippet, container, false)

        Answers.getInstance().logContentView(ContentViewEvent().putContentName("SSF of ID:" + audioSnippet.id).putContentType("SolvedAudioFragment Displayed"))

        youTubePlayerFragment = ccc.a()
        val transaction = childFragmentManager.beginTransaction()
        transaction.add(R.id.video_layout, youTubePlayerFragment).commit()

        youTubePlayerFragment.a(apiKey, object : ccb.b {
                    override fun a(provider: ccb.c, player: ccb, wasRestored: Boolean) {
                        youTubePlayer = player
                        player.a(1)
                        player.a(object : ccb.a {
                            override fun a(enabled: Boolean) {
                                fullscreen = enabled
                                if(!enabled) {
                                    // Only leaving fullscreen changes the orientation here, and it
                                    // always forces portrait.
                                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                }
                            }
                        })
                        // Reads the companion videoId at the moment the callback fires, so it gets
                        // the value stored by the most recently created fragment.
                        player.a(videoId)
                    }
                    // On failure, the error text is shown as a long toast and logged at debug
                    // level, and youTubePlayer stays unassigned.
                    override fun a(provider: ccb.c, error: cca) {
                        val string = error.toString()
                        Toast.makeText(activity, string, Toast.LENGTH_LONG).show()
                        Log.d("errorMessage:", string)
                    }
                })

        // set up navigation buttons
        setupButtons()

        return layout
    }

    override fun onStart() {
        super.onStart()
        // setTitle
        val title = layout.findViewById<TextView>(R.id.textViewSolvedSeriesTitle)
        // This runs on every start, and it relies on onCreateView having already set layout and
        // audioSnippet.
        title.text = audioSnippet.fullTitle
    }

    private fun setupButtons() {
        // back button
        val playMoreBackButton = layout.findViewById<ImageButton>(R.id.buttonBackSolvedSeries)

        // The check uses identity, so only the very object returned as the first snippet matches.
        // Any other snippet relies on getPreviousSnippet returning a non-null value, otherwise the
        // !! throws when the button is tapped.
        if (audioSnippet === GameDataManager.getFirstSnippet()) {
            playMoreBackButton.setImageResource(R.drawable.ic_play_back)
        } else {
            playMoreBackButton.setOnClickListener {
                gameView.showAudioSnippet(GameDataManager.getPreviousSnippet(audioSnippet)!!, true)
            }
        }

        // forward button
        val forward = GameDataManager.getNextSnippet(audioSnippet)
        val playMoreForwardsButton = layout.findViewById<ImageButton>(R.id.buttonForwardSolvedSeries)

        // With no next snippet, the button gets the play-forward icon and no click handler.
        if (forward != null) {
            playMoreForwardsButton.setOnClickListener {
                gameView.showAudioSnippet(forward)
            }
        } else {
            playMoreForwardsButton.setImageResource(R.drawable.ic_play_foward)
        }
    }

    companion object ApiKeys {
        private val apiKey = "YOUR_YOUTUBE_API_KEY"

        private lateinit var videoId: String
    }

    private lateinit var youTubePlayerFragment: ccc
}
