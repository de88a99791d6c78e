package com.meltavel.tv_monde.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.meltavel.tv_monde.R

// The view binding of res/layout/activity_main.xml, written as Android's view binding generates it.
class ActivityMainBinding private constructor(
    val root: LinearLayout,
    val adsLayout: FrameLayout,
    val adContainer: FrameLayout,
    val enter: Button
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityMainBinding {
            val root = inflater.inflate(R.layout.activity_main, null) as LinearLayout
            return ActivityMainBinding(
                root, root.findViewById(R.id.adsLayout)!!, root.findViewById(R.id.adContainer)!!,
                root.findViewById(R.id.enter)!!
            )
        }
    }
}
