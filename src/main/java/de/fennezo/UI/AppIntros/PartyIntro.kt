package de.fennezo.UI.AppIntros

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import de.fennezo.R

import com.github.paolorotolo.appintro.AppIntro
import com.github.paolorotolo.appintro.AppIntroFragment

/**
 * Four-slide party-mode intro. Skip and done both just close the activity.
 */
class PartyIntro : AppIntro() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFadeAnimation()
        // Sets the bar color once for all slides.
        setBarColor(Color.parseColor("#e2bc80"))


        // This slide passes no background color (0), so it keeps the window's background while the
        // others set their own.
        // Slides are shown in the order they are added.
        addSlide(AppIntroFragment.newInstance("Starte eine Party!",
                "Errate gemeinsam mit deinen Freunden Kinderserien um die Wette!",
                R.drawable.logo_transparent_without_shadow, 0))

        addSlide(AppIntroFragment.newInstance("Das Spiel",
                "Das Ziel ist es möglichst schnell den YouTuber zu erraten. Der Moderator entscheidet, wer der schnellste war.",
                R.drawable.icon_desc, Color.parseColor("#33691E")))

        addSlide(AppIntroFragment.newInstance("Moderator",
                "Der Moderator spielt das Lied ab, kann die Lösung sehen und entscheidet wer gewonnen hat!",
                R.drawable.icon_mod, Color.parseColor("#673AB7")))

        addSlide(AppIntroFragment.newInstance("Los geht's!",
                "Du bist bereit für eine Hammer Party!",
                R.drawable.icon_start, Color.parseColor("#01579B")))
    }

    /**
     * Skip and done behave the same: the intro activity is closed.
     */
    override fun onSkipPressed(currentFragment: Fragment) {
        super.onSkipPressed(currentFragment)
        // Do something when users tap on Skip button.
        finish()
    }


    override fun onDonePressed(currentFragment: Fragment) {
        super.onDonePressed(currentFragment)
        // Do something when users tap on Done button.
        finish()
    }
}
