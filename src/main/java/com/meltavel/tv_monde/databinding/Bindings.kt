// Written by hand as view binding generates them.
package com.meltavel.tv_monde.databinding

import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.meltavel.tv_monde.R

/**
 * Looks up the main screen's views once at construction; each !! makes a missing id throw
 * NullPointerException here rather than at first use.
 */
class ActivityMainBinding(val root: LinearLayout) {
    val adsLayout: FrameLayout = root.findViewById(R.id.adsLayout)!!
    val adContainer: FrameLayout = root.findViewById(R.id.adContainer)!!
    val enter: Button = root.findViewById(R.id.enter)!!

    companion object {
        /**
         * Inflates with no parent, so the XML root's layout params are not applied; a root that is
         * not a LinearLayout makes the cast throw ClassCastException.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null) as LinearLayout)
    }
}

/**
 * Same pattern for the home screen: its ad container, channel list and that list's progress bar.
 */
class ActivityHomeBinding(val root: LinearLayout) {
    val adsLayout2: FrameLayout = root.findViewById(R.id.adsLayout2)!!
    val rvAllSongs: RecyclerView = root.findViewById(R.id.rvAllSongs)!!
    val allSongsProgressBar: ProgressBar = root.findViewById(R.id.allSongsProgressBar)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null) as LinearLayout)
    }
}
