// Stand-in for the Google Mobile Ads SDK, which is served only AndroidX-based and so does not fit
// this pre-AndroidX app: no ad network is reached, and the one rewarded video ad stays unloaded
// unless a test's own call provides an ad (RewardedVideoAd.provideTestAd).
package com.google.android.gms.ads

import android.content.Context

import com.google.android.gms.ads.reward.RewardedVideoAd

object MobileAds {
    private val rewardedVideoAd = RewardedVideoAd()

    @JvmStatic
    fun initialize(context: Context, appKey: String) {
    }

    @JvmStatic
    fun getRewardedVideoAdInstance(context: Context): RewardedVideoAd = rewardedVideoAd
}

class AdRequest private constructor() {
    class Builder {
        fun build(): AdRequest = AdRequest()
    }
}
