// Stand-in for the ad SDK (com.google.android.gms.ads), which is not served and is an ad service:
// only what ADS and App call. A banner is a plain grey box of its size.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

class AdSize(val height: Int) {
    companion object {
        val BANNER = AdSize(50)
        val LARGE_BANNER = AdSize(100)
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

class AdView(context: Context) : View(context) {
    fun setAdSize(size: AdSize) {
        layoutParams = ViewGroup.LayoutParams(-1, (size.height * resources.displayMetrics.density).toInt())
    }

    fun loadAd(request: AdRequest) = setBackgroundColor(Color.LTGRAY)
}
