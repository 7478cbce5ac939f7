/*
 * Sets up the party screen. It inflates the layout, wires the start button, lists the players
 * through PlayerListAdapter, and loads a rewarded video ad with this fragment as the ad's
 * listener. A start click first checks the player count in gameView.gameState.partyState. It then
 * either shows the loaded ad or calls resetParty directly; after an ad, resetParty runs from
 * onRewarded. All party data lives in the hosting GameView.
 */
package unnamed

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ListView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.reward.RewardItem
import com.google.android.gms.ads.reward.RewardedVideoAd
import com.google.android.gms.ads.reward.RewardedVideoAdListener
import com.vanniktech.emoji.EmojiTextView
import de.fennezo.R
import de.fennezo.UI.activities.GameView
import org.jetbrains.anko.sdk25.coroutines.onClick
import unnamed.AppResourceIds.AppViewIds

class PartyConfigFragment : Fragment(), RewardedVideoAdListener {
    private lateinit var gameView: GameView
    private lateinit var rootView:View

    private lateinit var rewardedVideoAd: RewardedVideoAd

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The cast throws if the host activity is not a GameView, and every later step reads party
        // state through this reference.
        gameView = activity as GameView
        rootView = inflater.inflate(R.layout.partyconfig, container, false)
        rootView.findViewById<ImageButton>(AppViewIds.btn_partyConfigStartParty).onClick { onStartClick() }

        rootView.findViewById<EmojiTextView>(AppViewIds.partyConfigTitle).text = "Party-Modus 🎉"
        rootView.findViewById<ListView>(AppViewIds.partyConfigPlayerEntries).adapter = PlayerListAdapter(gameView)

        // A new load is requested each time the view is created, and onDestroyView drops the
        // listener again.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity)
        rewardedVideoAd .rewardedVideoAdListener = this
        rewardedVideoAd .loadAd(resources.getString(R.string.ad_id_rewarded), AdRequest.Builder().build())

        return rootView;
    }

    // A party needs at least three players
    private fun onStartClick() {
        // The check is strictly greater than 2, so three players start the party and two get the
        // message.
        if (gameView.gameState.partyState.getPlayerCount() > 2) showRewardedAdOrStart()
        else {gameView.showMessage("Die Party braucht min. 3 Spieler!")}
    }



    /**
     * The party state is reset before showNextSeries(true), so the next series is shown against
     * the cleared state.
     */
    private fun resetParty() {
        gameView.gameState.partyState.resetPartyState()
        gameView.showNextSeries(true)
    }

    // The party starts from onRewarded when the ad is shown, otherwise right away
    private fun showRewardedAdOrStart() {
        // If the ad has not finished loading or ads are turned off in settings, the party starts
        // at once.
        if (rewardedVideoAd.isLoaded && GameDataManager.settingsHolder.showAdvertisement) {
            rewardedVideoAd.show()
        }
        else {
            resetParty()
        }
    }

    override fun onRewardedVideoAdLoaded() {

    }

    override fun onRewardedVideoAdOpened() {
    }

    override fun onRewardedVideoStarted() {
    }

    override fun onRewardedVideoAdClosed() {
    }

    /**
     * If the ad is closed before a reward is granted, onRewardedVideoAdClosed does nothing, so the
     * party does not start and the user stays on this screen.
     */
    override fun onRewarded(reward: RewardItem?) {
        resetParty()
    }

    override fun onRewardedVideoAdLeftApplication() {
    }

    /**
     * A failed load is ignored; isLoaded stays false, so the next start click falls through to
     * resetParty.
     */
    override fun onRewardedVideoAdFailedToLoad(error : Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The ad outlives this view; onCreateView sets the listener again.
        rewardedVideoAd.rewardedVideoAdListener = null
    }
}
