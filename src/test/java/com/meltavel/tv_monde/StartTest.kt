package com.meltavel.tv_monde

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.meltavel.tv_monde.utils.NetUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val conman = app.getSystemService(ConnectivityManager::class.java)!!

    private fun connect(vararg transports: Int) {
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        shadowOf(conman).setNetworkCapabilities(conman.activeNetwork, caps)
    }

    @Test
    fun onlineShowsBannersAndEnterOpensCategories() {
        connect(NetworkCapabilities.TRANSPORT_WIFI)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.requireViewById<ViewGroup>(R.id.adsLayout).getChildAt(0) is AdView)
        assertTrue(activity.requireViewById<ViewGroup>(R.id.adContainer).getChildAt(0) is AdView)
        activity.requireViewById<TextView>(R.id.enter).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(CategoriesActivity::class.java.name, next.component!!.className)
    }

    @Test
    fun offlineShowsPleaseConnect() {
        connect()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val snackbar = activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        assertEquals(activity.getString(R.string.please_connect), snackbar.text.toString())
        assertEquals(0, activity.requireViewById<ViewGroup>(R.id.adsLayout).childCount)
    }

    @Test
    fun onlyWifiOrCellularCountsAsConnected() {
        connect(NetworkCapabilities.TRANSPORT_CELLULAR)
        assertTrue(NetUtils.isConnected(app))
        connect(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertFalse(NetUtils.isConnected(app))
        shadowOf(conman).setActiveNetworkInfo(null)
        assertFalse(NetUtils.isConnected(app))
    }

    @Test
    fun tapOnCategoryOpensItsChannels() {
        val activity = Robolectric.buildActivity(CategoriesActivity::class.java).setup().get()
        val list = activity.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        shadowOf(list).performItemClick(9)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("Movies", next.getStringExtra("name"))
        assertEquals("category", next.getStringExtra("search_type"))
    }
}
