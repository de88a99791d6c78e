// Stand-in for the ad SDK's app-open ad (see ../Ads.kt): no request is ever filled.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class AppOpenAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    abstract fun show(activity: Activity)

    abstract class AppOpenAdLoadCallback {
        open fun onAdLoaded(ad: AppOpenAd) {}
    }

    companion object {
        fun load(context: Context, request: AdRequest, callback: AppOpenAdLoadCallback) {}
    }
}
