package com.meltavel.tv_monde.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.meltavel.tv_monde.R

// The view binding of res/layout/activity_home.xml, written as Android's view binding generates it.
class ActivityHomeBinding private constructor(
    val root: LinearLayout,
    val adsLayout2: FrameLayout,
    val rvAllSongs: RecyclerView,
    val allSongsProgressBar: ProgressBar
) {
    companion object {
        fun inflate(inflater: LayoutInflater): ActivityHomeBinding {
            val root = inflater.inflate(R.layout.activity_home, null) as LinearLayout
            return ActivityHomeBinding(
                root, root.findViewById(R.id.adsLayout2)!!, root.findViewById(R.id.rvAllSongs)!!,
                root.findViewById(R.id.allSongsProgressBar)!!
            )
        }
    }
}
