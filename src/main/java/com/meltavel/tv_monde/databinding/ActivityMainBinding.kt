package com.meltavel.tv_monde.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.meltavel.tv_monde.R

// The view binding of layout/activity_main, as Android's view binding generates it.
class ActivityMainBinding(val root: LinearLayout) {
    val adsLayout: FrameLayout = root.findViewById(R.id.adsLayout)!!
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)!!
    val enter: Button = root.findViewById(R.id.enter)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}
