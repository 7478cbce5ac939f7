// Stand-in for the Google Mobile Ads SDK's rewarded video ad (see MobileAds): loadAd reaches no ad
// network, so the ad is loaded only when a test's own call provides one; showing it plays nothing
// and grants its reward.
package com.google.android.gms.ads.reward

import com.google.android.gms.ads.AdRequest

class RewardedVideoAd {
    var rewardedVideoAdListener: RewardedVideoAdListener? = null

    var isLoaded: Boolean = false
        private set

    private var reward: RewardItem? = null

    fun loadAd(adUnitId: String, request: AdRequest) {
    }

    /**
     * For tests only: an ad with this reward is loaded.
     */
    fun provideTestAd(reward: RewardItem) {
        this.reward = reward
        isLoaded = true
        rewardedVideoAdListener?.onRewardedVideoAdLoaded()
    }

    fun show() {
        val item = reward ?: return
        isLoaded = false
        reward = null
        rewardedVideoAdListener?.apply {
            onRewardedVideoAdOpened()
            onRewardedVideoStarted()
            onRewarded(item)
            onRewardedVideoAdClosed()
        }
    }
}

interface RewardedVideoAdListener {
    fun onRewardedVideoAdLoaded()

    fun onRewardedVideoAdOpened()

    fun onRewardedVideoStarted()

    fun onRewardedVideoAdClosed()

    fun onRewarded(reward: RewardItem?)

    fun onRewardedVideoAdLeftApplication()

    fun onRewardedVideoAdFailedToLoad(error: Int)
}

class RewardItem(val type: String, val amount: Int)
