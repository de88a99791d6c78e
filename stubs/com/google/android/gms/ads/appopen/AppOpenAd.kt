// Stand-in for the ad SDK's app-open ad (see ../Ads.kt): it never fills.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.FullScreenContentCallback

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
    }

    companion object {
        /**
         * Never calls back, unlike SDK.
         */
        fun load(context: Context, callback: AppOpenAdLoadCallback) {}
    }
}
