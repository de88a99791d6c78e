package com.meltavel.tv_monde.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.meltavel.tv_monde.R

// The view binding of layout/activity_home, as Android's view binding generates it.
class ActivityHomeBinding(val root: LinearLayout) {
    val adsLayout2: FrameLayout = root.findViewById(R.id.adsLayout2)!!
    val rvAllSongs: RecyclerView = root.findViewById(R.id.rvAllSongs)!!
    val allSongsProgressBar: ProgressBar = root.findViewById(R.id.allSongsProgressBar)!!

    companion object {
        fun inflate(inflater: LayoutInflater) =
            ActivityHomeBinding(inflater.inflate(R.layout.activity_home, null) as LinearLayout)
    }
}
