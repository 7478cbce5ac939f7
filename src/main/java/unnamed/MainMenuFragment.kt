/*
 * Builds the main menu. onCreateView inflates the layout, wires the start, settings, info and
 * party buttons to calls on the hosting GameView, and may show a promo dialog. onResume then
 * starts the button animations. onResume relies on the layout field that onCreateView sets, and
 * the fragment lifecycle calls onCreateView first. The dialog depends on a settings flag, the day
 * of the week, a cut-off and a list of days it was already shown, all kept in the shared settings
 * holder.
 */
package unnamed

import android.app.Fragment
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.CustomEvent
import de.fennezo.R
import de.fennezo.UI.activities.GameView
import org.jetbrains.anko.sdk25.coroutines.onClick
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

/**
 * MainMenuFragment holds the Main menu view.
 */
class MainMenuFragment : Fragment() {
    private lateinit var layout: View
    private lateinit var gameView: GameView

    override fun onResume() {
        super.onResume()

        // Update button animation, if no espresso test is running.
        val button = activity.findViewById<ImageButton>(R.id.startButton)
        // The start button is drawn on a hardware layer while it animates, and the listener below
        // sets the layer type back to none when the animation ends.
        button.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        val buttonAnimation = AnimationUtils.loadAnimation(activity, R.anim.main_animation)
        val partyAnimation = AnimationUtils.loadAnimation(activity, R.anim.party_animation)
        buttonAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(anim: Animation) {}
            override fun onAnimationEnd(anim: Animation) { button.setLayerType(View.LAYER_TYPE_NONE, null) }
            override fun onAnimationStart(anim: Animation) {}
        })
        if (!EspressoDetector.isEspressoPresent()) {
            button.startAnimation(buttonAnimation)
            // The party button is looked up in this fragment's layout, whereas the start button
            // above comes from the activity's view tree.
            layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_partyMode).startAnimation(partyAnimation)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layout = inflater.inflate(R.layout.main_menu, container, false)
        gameView = activity as GameView

        val start = layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.startButton)
        start.setOnClickListener { _ -> startGame() }

        val settings = layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_settings)
        settings.setOnClickListener { _ -> openSettings() }

        val info = layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_info)
        info.setOnClickListener { _ -> openInfo() }

        val party = layout.findViewById<ImageButton>(AppResourceIds.AppViewIds.button_partyMode)
        party.onClick {
            Answers.getInstance().logCustom(CustomEvent("Start Party"))
            // The flag stays true until the first party start. At that point the intro is shown
            // once, the flag is cleared, and the settings are saved so later starts skip it. The
            // party config opens in every case.
            if (GameDataManager.settingsHolder.partyPlayedFirstTime) {
                Navigator.showPartyIntro(activity)
                GameDataManager.settingsHolder.partyPlayedFirstTime = false
                GameDataManager.saveSettings(activity)
            }
            gameView.showPartyConfig()
        }

        // This runs on every view creation, and showAdventAd itself decides whether the dialog
        // appears.
        showAdventAd()
        return layout
    }

    /**
     * Open the application information page.
     */
    private fun openInfo() {
        gameView.showAbout()
    }

    /**
     * Start the level menu.
     */
    private fun startGame() {

        gameView.showLevelMenu()
    }

    /**
     * Show the settings menu.
     */
    private fun openSettings() {
        gameView.showSettings()
    }

    /**
     * Shows the advent promo dialog once per Sunday. Confirming opens the Instagram profile.
     */
    private fun showAdventAd() {
        if (!GameDataManager.settingsHolder.showAdventAds)
            return

        val today = Calendar.getInstance()
        today.time = Date()

        // Only on Sundays before December 27, 2017.
        val isAdventTime = today.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY && today.time < GregorianCalendar(2017, Calendar.DECEMBER, 27).time
        if (!isAdventTime)
            return

        val shownAdventDates = GameDataManager.settingsHolder.shownAdventDates
        // Dates are compared by day key, so any stored time on the same calendar day matches
        // whatever its time of day. For example, an entry stored at 09:15 and a check at 18:40 on
        // that day give equal keys, and the dialog is skipped.
        val alreadyShownThisDate = shownAdventDates.any { formatDayKey(it) == formatDayKey(today.time) }
        if (alreadyShownThisDate)
            return

        // Create dialog to ask whether to open the Instagram profile for the promo code.
        val adventDialog = OkMessageDialog()
        adventDialog.setMessage("Zur Adventszeit schenken wir dir jeden Sonntag einen kostenlosen Promocode für Münzen auf Instagramm. Willst du ihn haben?")
        adventDialog.setOkClickListener(View.OnClickListener {
            // Link to the instagram page.
            openInstagramProfile()
            GameDataManager.settingsHolder.shownAdventDates.add(today.time)
            Answers.getInstance().logCustom(CustomEvent("Showed Instagram Advent Thing [Show]"))
            adventDialog.dismiss()
        })
        adventDialog.setCancelClickListener(View.OnClickListener {
            GameDataManager.settingsHolder.shownAdventDates.add(today.time)
            Answers.getInstance().logCustom(CustomEvent("Showed Instagram Advent Thing [Cancel]"))
            adventDialog.dismiss()
        })
        // The day is recorded before the dialog is shown, so the check above skips it if the view
        // is created again that day. The OK and cancel handlers add the same day again.
        GameDataManager.settingsHolder.shownAdventDates.add(today.time)

        // Show dialog.
        adventDialog.show(gameView.fragmentManager, "Advents Ads")
    }

    /**
     * Format a date to a yyyyMMdd day key used to compare days.
     */
    private fun formatDayKey(date: Date): String {
        // The formatter uses the default time zone, so a day ends at local midnight. A new
        // formatter is built for each call.
        return SimpleDateFormat("yyyyMMdd").format(date)
    }

    /**
     * Opens the Instagram profile in the Instagram app, falling back to the browser.
     */
    private fun openInstagramProfile() {
        val uri = Uri.parse("http://instagram.com/_u/examplestudio")
        val instagramIntent = Intent(Intent.ACTION_VIEW, uri)

        // setPackage limits the intent to the Instagram app. When that app is not installed,
        // startActivity throws ActivityNotFoundException, and the catch opens the web profile with
        // no package set, so any app that handles the link can open it.
        instagramIntent.setPackage("com.instagram.android")

        try {
            startActivity(instagramIntent)
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://instagram.com/examplestudio")))
        }
    }
}
