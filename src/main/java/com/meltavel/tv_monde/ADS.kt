package com.meltavel.tv_monde

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object ADS {
    // Puts a banner into the layout and loads it: the large size when asked, else the standard one.
    fun admobBanner(activity: Activity, layout: ViewGroup, large: Boolean = false) {
        val adView = AdView(activity)
        adView.setAdSize(if (large) AdSize.LARGE_BANNER else AdSize.BANNER)
        layout.addView(adView)
        adView.loadAd(AdRequest.Builder().build())
    }
}
