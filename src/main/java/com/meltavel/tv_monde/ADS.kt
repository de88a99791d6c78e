package com.meltavel.tv_monde

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object ADS {
    // The ad network's published test units.
    const val BANNER_ID = "ca-app-pub-3940256099942544/6300978111"
    const val APP_OPEN_ID = "ca-app-pub-3940256099942544/9257395921"

    // Puts a banner into the layout and loads it: the large size when asked, else the standard one.
    fun admobBanner(activity: Activity, layout: ViewGroup, large: Boolean = false) {
        val adView = AdView(activity)
        adView.setAdSize(if (large) AdSize.LARGE_BANNER else AdSize.BANNER)
        adView.adUnitId = BANNER_ID
        layout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
