// Stand-in for the ad SDK, an ad service that is not served: what ADS and App call; a banner is a grey box.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

enum class AdSize(val height: Int) { BANNER(50), LARGE_BANNER(100) }

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

class AdView(context: Context) : View(context) {
    fun setAdSize(size: AdSize) {
        layoutParams = ViewGroup.LayoutParams(-1, (size.height * resources.displayMetrics.density).toInt())
    }

    /**
     * Loads no ad, unlike the SDK.
     */
    fun loadAd() = setBackgroundColor(Color.LTGRAY)
}
