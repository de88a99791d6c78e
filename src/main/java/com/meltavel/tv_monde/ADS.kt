/*
 * Adds a banner ad view to the given container, sized as the standard or large banner, and starts
 * loading it once it is attached.
 */
package com.meltavel.tv_monde

import android.app.Activity
import android.view.ViewGroup
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

object ADS {
    // large asks for the taller banner
    fun admobBanner(activity: Activity, layout: ViewGroup, large: Boolean = false) {
        val adView = AdView(activity)
        adView.setAdSize(if (large) AdSize.LARGE_BANNER else AdSize.BANNER)
        layout.addView(adView)
        adView.loadAd()
    }
}
