/*
 * Builds one store card for an in-app purchase: the constructor sizes and pads the row and
 * inflates the entry layout into it, and each attach fills the card from product and
 * inAppDefinition. Both lateinit fields must be set before the view is attached, or the first read
 * throws. Tapping the price button starts a purchase through the hosting context, which must be a
 * GameView, then dismisses the store dialog.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import de.fennezo.R
import de.fennezo.UI.activities.GameView

import org.jetbrains.anko.sdk25.coroutines.onClick

class StoreEntryView(var gameView : Context, var storeDialog: StoreDialog, var parentView: ViewGroup) :
    LinearLayout(gameView) {

    lateinit var product: Product
    lateinit var inAppDefinition: InAppProduct
    var layout: LinearLayout  //karte

    init {    //dieser Block wird vor onAttachedToWindow ausgeführt
        var layoutParams: LinearLayout.LayoutParams =
            LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL
        layoutParams.setMargins(50, 10, 50, 10)
        this.layoutParams = layoutParams
        this.minimumHeight = 80
        setPadding(15, 15, 15, 15)
        // With attachToRoot true, inflate returns the root it was given, so layout is this view
        // itself and later lookups search the inflated children.
        layout=  LayoutInflater.from(context).inflate(R.layout.entry_storeentry, this, true) as LinearLayout
    }

    private fun toVisibility(visible: Boolean): Int{
        return if (visible) View.VISIBLE else View.GONE }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val button: Button = layout.findViewById(R.id.button_price)
        // Setting the listener on every attach replaces the one from an earlier attach instead of
        // adding a second.
        button.onClick {
        (gameView as GameView).purchase(product.productId) //TODO: hoffentlich erhält man nicht irgendwie mitten im bestellvorgang gekickt
            storeDialog.dismiss()
        }
        // Price and currency are joined with no space, so price 1,99 with currency € shows 1,99€.
        layout.findViewById<Button>(R.id.button_price).text = "${product.price}${product.currency}"

        //Text für coinsCount
        layout.findViewById<TextView>(R.id.textViewStoreEntryCoinsCount).text = "${inAppDefinition.coinsToGet}  X  "
        //noAds Icon
        layout.findViewById<ImageView>(R.id.storeEntryNoAds).visibility = toVisibility(inAppDefinition.removeAds)
        //partyplayerBox
        run {
            val partyPlayerView =
                layout.findViewById<LinearLayout>(R.id.partyPlayerView)
            partyPlayerView.visibility = toVisibility(inAppDefinition.playerSlotsToGet > 0)
        }
        run {
            val starsView =
                layout.findViewById<LinearLayout>(R.id.starsView)
            starsView.visibility = toVisibility(inAppDefinition.starsToGet > 0)
        }


        //Titel wird gesetzt
        val title = layout.findViewById<TextView>(R.id.inAppPackageTitle)
        title.text = inAppDefinition.title
        //Text wird gesetzt

        var contentText = "Enthält:\n"
        if (inAppDefinition.coinsToGet > 0) {
            contentText += inAppDefinition.coinsToGet.toString() +" Münzen\n"
        }
        if (inAppDefinition.playerSlotsToGet > 0) {
            contentText += inAppDefinition.playerSlotsToGet.toString() +" Party Spieler\n"
            // The +N label is only written when its row was made visible above; a hidden row keeps
            // its layout text.
            layout.findViewById<TextView>(R.id.textViewPartyPlayerSlots).text = "+"+inAppDefinition.playerSlotsToGet.toString()
        }
        if (inAppDefinition.starsToGet > 0) {
            contentText += inAppDefinition.starsToGet.toString() + " Sterne\n"
            layout.findViewById<TextView>(R.id.textViewStarsAmount).text = "+"+inAppDefinition.starsToGet.toString()
        }
        if (inAppDefinition.removeAds) {
            contentText += "Werbefreiheit\n"
        }

        layout.findViewById<TextView>(R.id.StoreEntryContentAsText).text = contentText
    }


}
