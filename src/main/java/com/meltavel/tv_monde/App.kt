/*
 * Holds at most one loaded app-open ad on the application object and shows it on request. When no
 * ad is held, the listener is told at once and a load starts for next time. A shown ad is dropped
 * on dismissal, and then the listener is told and a reload begins.
 */
package com.meltavel.tv_monde

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class App : Application() {
    interface OnShowAdCompleteListener { fun onShowAdComplete() }

    private var appOpenAd: AppOpenAd? = null

    private fun loadAd() = AppOpenAd.load(this, object : AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            appOpenAd = ad
        }
    })

    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val ad = appOpenAd ?: return listener.onShowAdComplete().also { loadAd() }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Cleared so the dismissed ad is not shown again; the next ad can only arrive
                // through loadAd's onAdLoaded.
                appOpenAd = null
                listener.onShowAdComplete()
                loadAd()
            }
        }
        ad.show(activity)
    }
}
