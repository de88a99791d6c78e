package com.meltavel.tv_monde

import android.app.Activity
import android.app.Application
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

class App : Application() {
    interface OnShowAdCompleteListener {
        fun onShowAdComplete()
    }

    private var appOpenAd: AppOpenAd? = null

    override fun onCreate() {
        super.onCreate()
        loadAd()
    }

    private fun loadAd() {
        AppOpenAd.load(this, ADS.APP_OPEN_ID, AdRequest.Builder().build(),
            object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    appOpenAd = ad
                }
            })
    }

    // Shows the loaded app-open ad and calls the listener once it is dismissed; with no ad loaded
    // the listener runs at once and the next ad is asked for.
    fun showAdIfAvailable(activity: Activity, listener: OnShowAdCompleteListener) {
        val ad = appOpenAd
        if (ad == null) {
            listener.onShowAdComplete()
            loadAd()
            return
        }
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                appOpenAd = null
                listener.onShowAdComplete()
                loadAd()
            }
        }
        ad.show(activity)
    }
}
