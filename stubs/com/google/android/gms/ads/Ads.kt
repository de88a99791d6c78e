// Stand-in for the ad SDK (com.google.android.gms.ads), which is not served and is an ad service:
// only the members that ADS and App call. A banner is a plain grey box of its size; nothing is fetched.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

class AdSize(val width: Int, val height: Int) {
    companion object {
        val BANNER = AdSize(320, 50)
        val LARGE_BANNER = AdSize(320, 100)
    }
}

class AdRequest {
    class Builder {
        fun build() = AdRequest()
    }
}

class LoadAdError(val code: Int, val message: String)

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
}

class AdView(context: Context) : View(context) {
    var adUnitId = ""

    fun setAdSize(size: AdSize) {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, (size.height * resources.displayMetrics.density).toInt()
        )
    }

    fun loadAd(request: AdRequest) {
        setBackgroundColor(Color.LTGRAY)
    }
}
