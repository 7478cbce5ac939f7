/*
 * Shows one series of a party round and plays its audio snippet. onCreateView takes the current
 * snippet and party state from the hosting GameView activity, logs a level start, fills the title,
 * moderator and progress views, and wires the help, skip, solution and player-sign grid. onResume
 * wires the play button and builds a MediaPlayer from a raw resource named after the snippet id,
 * and onPause releases it again. The play button, the completion listener and onPause share the
 * playing flag, which stays in step with the button icon.
 */
package unnamed

import android.app.Fragment
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.GridView
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.crashlytics.android.Crashlytics
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.LevelStartEvent
import com.vanniktech.emoji.EmojiTextView

import de.fennezo.Basics.MP3NotFoundException
import de.fennezo.DataManagment.AudioSnippet
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

class PartySeriesFragment : Fragment() {
    /**
     * Set in onCreateView, so any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var gameView: GameView
    lateinit var audioSnippet: AudioSnippet
    private lateinit var layout: View
    /**
     * Non-null only between a successful prepareSound in onResume and the next onPause.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Whether the user has toggled to playing. It picks which branch the next click takes.
     */
    private var playing: Boolean = false
    private var playCount: Int = 0

    // Initialize fragment
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View
    {
        layout = inflater.inflate(2131361843, container, false)

        // The cast throws ClassCastException unless the fragment is hosted by a GameView.
        gameView = activity as GameView
        audioSnippet = gameView.gameState.currentAudioSnippet

        // ANALYTICS
        Answers.getInstance().logLevelStart(LevelStartEvent()
                .putLevelName("${audioSnippet.level.name} S${audioSnippet.level.getIndexOfSeries(audioSnippet)+1}"))

        // TITLE
        layout.findViewById<EmojiTextView>(AppResourceIds.AppViewIds.partySeriesFragmentTitle).text = "Party"

        // MODERATOR
        layout.findViewById<TextView>(AppResourceIds.AppViewIds.textViewPartyModerator).text =
                "Moderator : " + gameView.gameState.partyState.getModeratorPlayer().name

        // HELP BUTTON
        layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.btn_help).onClick {
            Navigator.showPartyIntro(gameView)
        }

        // PROGRESSBAR
        layout.findViewById<ProgressBar>(AppResourceIds.AppViewIds.progressBarParty).progress =
                (gameView.gameState.partyState.getSeriesPlayedCount() * 100) / gameView.gameState.partyState.seriesPerParty

        // PROGRESSBAR SUBTITLE
        layout.findViewById<TextView>(AppResourceIds.AppViewIds.textViewProgressBarPartySubtitle).text =
                gameView.gameState.partyState.getSeriesPlayedCount().toString() + "/" + gameView.gameState.partyState.seriesPerParty

        // Skip series button
        layout.findViewById<Button>(AppResourceIds.AppViewIds.bttn_SkipSeries).onClick {
            gameView.showNextSeries(false)
        }

        // Layout.show solution button
        layout.findViewById<Button>(AppResourceIds.AppViewIds.btn_show_solution).onClick {
            val dialog = OkMessageDialog()

            // The dialog's only action is its OK button, which just closes it.
            dialog.setMessage(audioSnippet.solution)
            dialog.setOkClickListener(View.OnClickListener { dialog.dismiss() })
            dialog.show(gameView.fragmentManager, "AudioSnippet Solution")
        }

        //Initializing the PlayerSign-Grid
        populatePlayerSigns()
        return layout
    }

    override fun onResume() {
        super.onResume()

        // The listener is set again on every resume and reads mediaPlayer at click time, so it
        // uses the player built just below.
        initPlaySoundButton()
        this.prepareSound()
    }

    private fun initPlaySoundButton() {
        layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_playSoundParty).setOnClickListener {
            // Clicks do nothing while no player exists, either because loading failed or because
            // the fragment is paused.
            if (mediaPlayer != null) {
                if (!playing) {
                    layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_playSoundParty).setImageResource(2131165293)
                    // The isPlaying checks keep start and pause from being called in a state that
                    // doesn't match the flag.
                    if(!mediaPlayer!!.isPlaying) mediaPlayer!!.start()
                    playCount++
                    playing = true
                } else {
                    layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_playSoundParty).setImageResource(2131165294)
                    if(mediaPlayer!!.isPlaying) mediaPlayer!!.pause()
                    playing = false
                }
            }
        }
    }

    private fun prepareSound() {

        val audioFileIdLowerCase = ResourceHelper.toIdResourceName(audioSnippet.id)

        // Looks up a resource of type "raw" whose name is derived from the snippet id.
        val audioFileResId = ResourceHelper.getIdentifier(activity, audioFileIdLowerCase, "raw", activity.packageName)

        try {
            // MediaPlayer.create returns null when it fails. The !! on the next line then throws,
            // and the catch below handles it, leaving mediaPlayer null.
            mediaPlayer = MediaPlayer.create(activity, audioFileResId)

            // After playback ends, the icon and flag are reset, so the next click starts the clip
            // again.
            mediaPlayer!!.setOnCompletionListener {
                layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_playSoundParty)
                        .setImageResource(2131165294)
                playing = false
            }
        } catch (ex: Exception) {
            Crashlytics.logException(MP3NotFoundException(audioSnippet))
            // Reports the failure to the user, while the snippet is logged to Crashlytics for
            // diagnosis.
            Toast.makeText(activity, "Fehler: Sound konnte nicht geladen werden.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The player is released on every pause and rebuilt in onResume, so between the two the click
     * listener finds it null and does nothing. The button goes back to play.
     */
    override fun onPause() {
        super.onPause()
        if(mediaPlayer != null) {
            // reset is called before release, and the field is then cleared so that no later call
            // reaches the released player.
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
            layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_playSoundParty).setImageResource(2131165294)
            playing = false
        }
    }

    private fun populatePlayerSigns() {
        val gridView = layout.findViewById<GridView>(AppResourceIds.AppViewIds.layoutPartySeriesPlayerSigns)

        // Adapter showing the signs of the party's players
        gridView.adapter = OtherPlayersAdapter(activity, gameView.gameState.partyState)
    }
}
