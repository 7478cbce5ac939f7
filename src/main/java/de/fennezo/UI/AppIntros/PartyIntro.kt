package de.fennezo.UI.AppIntros

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment

import com.github.paolorotolo.appintro.AppIntro2
import com.github.paolorotolo.appintro.AppIntroFragment
import com.github.paolorotolo.appintro.model.SliderPage

/**
 * Four-slide party-mode intro. Skip and done both just close the activity.
 */
class PartyIntro : AppIntro2() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFadeAnimation()
        // Sets the bar color once for all slides.
        setBarColor(Color.parseColor("#e2bc80"))


        // This slide sets no background color, so it keeps the library default while the others
        // override it.
        val sliderPage1 = SliderPage()
        sliderPage1.title = "Starte eine Party!"
        sliderPage1.imageDrawable = R.drawable.logo_transparent_without_shadow
        sliderPage1.description = "Errate gemeinsam mit deinen Freunden Kinderserien um die Wette!"
        // Slides are shown in the order they are added.
        addSlide(AppIntroFragment.newInstance(sliderPage1))

        val sliderPage2 = SliderPage()
        sliderPage2.title = "Das Spiel"
        sliderPage2.imageDrawable = R.drawable.icon_desc
        sliderPage2.bgColor = Color.parseColor("#33691E")
        sliderPage2.description = "Das Ziel ist es möglichst schnell den YouTuber zu erraten. Der Moderator entscheidet, wer der schnellste war."
        addSlide(AppIntroFragment.newInstance(sliderPage2))

        val sliderPage3 = SliderPage()
        sliderPage3.title = "Moderator"
        sliderPage3.imageDrawable = R.drawable.icon_mod
        sliderPage3.bgColor = Color.parseColor("#673AB7")
        sliderPage3.description = "Der Moderator spielt das Lied ab, kann die Lösung sehen und entscheidet wer gewonnen hat!"
        addSlide(AppIntroFragment.newInstance(sliderPage3))

        val sliderPage4 = SliderPage()
        sliderPage4.title = "Los geht's!"
        sliderPage4.imageDrawable = R.drawable.icon_start
        sliderPage4.bgColor = Color.parseColor("#01579B")
        sliderPage4.description = "Du bist bereit für eine Hammer Party!"
        addSlide(AppIntroFragment.newInstance(sliderPage4))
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
