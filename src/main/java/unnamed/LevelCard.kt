/*
 * Shows one level as a card: name, optional special title, and either progress and star count or
 * the number of stars still missing. Clicking an accessible level asks the hosting GameView to
 * show it. Clicking a locked one opens a PaymentDialog offering the missing stars for coins;
 * confirming removes the coins, adds the stars to the bought total, refreshes the store UI and
 * saves settings. The context must be a GameView, since both click paths cast it.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.crashlytics.android.answers.CustomEvent

import de.fennezo.DataManagment.Level
import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

class LevelCard(context: Context, val level: Level) : BaseCardLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The card is inflated on its first attach only; a later attach reuses it.
        if (childCount == 0) LayoutInflater.from(context)
                .inflate(R.layout.level_card_layout, this, true)
        // Runs on every attach, so the listener is set again each time, and the views are
        // refreshed below.
        onClick {
            this@LevelCard.onLevelClicked()
        }

        updateViews()
    }

    private fun updateViews() {
        findViewById<TextView>(R.id.textViewTitle).text = level.name
        findViewById<TextView>(R.id.levelRectangleSpecial).text = level.levelTitle

        // The special label is only hidden here when the title is empty; nothing in this method
        // makes it visible again.
        if (level.levelTitle == "")
            findViewById<TextView>(R.id.levelRectangleSpecial).visibility = GONE

        if (level.isAccessible) {
            setBackgroundResource(R.drawable.rectangle_purple_level)
            findViewById<LinearLayout>(R.id.linearLayoutLevelAccessible).visibility = VISIBLE
            findViewById<LinearLayout>(R.id.linearLayoutLevelLocked).visibility = GONE

            // Computed in Double and cut off: 3 solved of 8 gives 37.5, shown as 37.
            val solvedPercent = (level.solvedSeriesAmount.toDouble() / level.seriesCount * 100).toInt()
            val progressBar = findViewById<ProgressBar>(R.id.progressBar)
            progressBar.progress = solvedPercent


            // For example "3/8": solved series over total series.
            val starsString = level.solvedSeriesAmount.toString() + "/" + level.seriesCount
            val starsLabel = findViewById<TextView>(R.id.labelStarAmount)
            starsLabel.text = starsString
        } else {
            setBackgroundResource(R.drawable.rectangle_orange_level)

            findViewById<LinearLayout>(R.id.linearLayoutLevelAccessible).visibility = GONE
            findViewById<LinearLayout>(R.id.linearLayoutLevelLocked).visibility = VISIBLE

            val imageStar = findViewById<ImageView>(R.id.image_star)
            imageStar.setGrayscale(true)

            // Stars still needed are the level's limit minus the solved stars counted over the
            // whole game: a limit of 20 with 14 solved shows "Noch 6".
            val star_diff = level.starLimit - GameDataManager.countSolvedStars()
            val missingStars = findViewById<TextView>(R.id.textView_missingStars)

            missingStars.text = "Noch " + star_diff
        }
    }

    private fun onLevelClicked() {
        // Throws ClassCastException if the card was built with a context that is not a GameView.
        val gameView = this.context as GameView
        if (level.isAccessible) {
            gameView.showLevel(level)
        } else {
            Answers.getInstance()
                    .logContentView(
                            ContentViewEvent()
                                    .putContentType("TippDialog")
                                    .putContentName(level.name)
                    )

            // The price is each missing star times CoinDefaults.getStartCoins(). These values are
            // fixed when the dialog opens and reused on confirm.
            val missingStars = level.starLimit-GameDataManager.countSolvedStars()
            val cost = missingStars*CoinDefaults.getStartCoins()

            val dialog = PaymentDialog(gameView, "Möchtest du die fehlenden Sterne kaufen?",cost,R.drawable.star_sprite)
            dialog.setCancelClickListener(DismissClickListener(dialog))
            dialog.setOkClickListener ( object:View.OnClickListener {
                override fun onClick(v: View?) {

                    Answers.getInstance().logCustom(
                            CustomEvent("UnlockLevelDialog [Yes]")
                                    .putCustomAttribute("Level", level.name))
                    // Uses the star count and cost captured when the dialog was built, not values
                    // recomputed at confirm time.
                    this@LevelCard.unlockLevelWith(missingStars,cost)
                    dialog.dismiss()
                }

            })
            dialog.show(gameView.fragmentManager, "TippDialog")
        }
    }

    /**
     * Coins are removed before the stars are added. The UI refresh and the save come last, so the
     * saved settings include the new bought-star total.
     */
    private fun unlockLevelWith(stars:Int, cost:Int)
    {
        val gameView = this.context as GameView
        val gameState = gameView.gameState;
        gameState.removeCoins(cost)
        val settings = GameDataManager.settingsHolder
        settings.boughtStars = settings.boughtStars + stars
        gameView.refreshStoreUi()
        GameDataManager.saveSettings(gameView)
    }
}
