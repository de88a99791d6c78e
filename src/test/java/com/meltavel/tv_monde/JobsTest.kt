package com.meltavel.tv_monde

import android.content.Intent
import android.content.pm.*
import android.net.*
import android.net.NetworkCapabilities.*
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.gms.ads.AdView
import com.meltavel.tv_monde.utils.*
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import java.net.*

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    companion object {
        lateinit var server: Process

        @BeforeClass @JvmStatic fun startServer() {
            val port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/channel_server.py", "$port", "stubs/channels.json").start()
            System.setProperty("tv_monde.server", "http://localhost:$port")
            var tries = 0
            while (runCatching { Socket("localhost", port).close() }.isFailure && tries++ < 99) Thread.sleep(50)
        }

        @AfterClass @JvmStatic fun stopServer() = server.destroy()
    }

    val app = RuntimeEnvironment.getApplication()
    val conman = app.getSystemService(ConnectivityManager::class.java)!!

    fun connect(transport: Int) = shadowOf(conman).setNetworkCapabilities(conman.activeNetwork,
        ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(transport) })

    fun idleUntil(done: () -> Boolean) {
        for (i in 0..500) if (!done()) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(20) }
        assertTrue(done())
    }

    fun <T : android.app.Activity> start(type: Class<T>, intent: Intent? = null) =
        Robolectric.buildActivity(type, intent).setup().get()

    fun home(): HomeActivity {
        val intent = Intent().putExtra("name", "News").putExtra("search_type", "category")
        return start(HomeActivity::class.java, intent).also { idleUntil { it.chAdapter.itemCount > 0 } }
    }

    fun HomeActivity.names() = chAdapter.differ.currentList.map { it.channel_name }

    @Test fun cellularOrWifiIsOnlineWithBannersAndEnter() {
        connect(TRANSPORT_CELLULAR)
        val main = start(MainActivity::class.java)
        assertTrue(main.requireViewById<ViewGroup>(R.id.adsLayout).getChildAt(0) is AdView)
        assertTrue(main.requireViewById<ViewGroup>(R.id.adContainer).getChildAt(0) is AdView)
        main.requireViewById<View>(R.id.enter).performClick()
        assertEquals(CategoriesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        connect(TRANSPORT_WIFI)
        assertTrue(NetUtils.isConnected(app))
    }

    @Test fun otherTransportOrNoNetworkIsOffline() {
        connect(TRANSPORT_ETHERNET)
        val main = start(MainActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val text = main.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text
        assertEquals(main.getString(R.string.please_connect), text.toString())
        assertEquals(0, main.requireViewById<ViewGroup>(R.id.adsLayout).childCount)
        shadowOf(conman).setActiveNetworkInfo(null)
        assertFalse(NetUtils.isConnected(app))
    }

    @Test fun tapOnCategoryOpensItsChannels() {
        val cats = start(CategoriesActivity::class.java)
        shadowOf(cats.requireViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView).performItemClick(9)
        val next = shadowOf(cats).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("Movies", next.getStringExtra("name"))
        assertEquals("category", next.getStringExtra("search_type"))
    }

    @Test fun categoryListsItsChannelsWithoutAdult() {
        val home = home()
        assertEquals(listOf("Monde Info", "Flash 24"), home.names())
        assertEquals(View.GONE, home.requireViewById<View>(R.id.allSongsProgressBar).visibility)
        assertEquals(1, home.requireViewById<ViewGroup>(R.id.adsLayout2).childCount)
    }

    @Test fun searchReplacesTheList() {
        val home = home()
        val menu = MenuBuilder(home).also { home.onCreateOptionsMenu(it) }
        (menu.findItem(R.id.search).actionView as SearchView).setQuery("MONDE", true)
        idleUntil { home.names() == listOf("Monde Info", "Monde Sport") }
    }

    @Test fun rowPlaysItsUrlOrOffersThePlayersWebStore() {
        val home = home()
        val row = home.requireViewById<ViewGroup>(R.id.rvAllSongs).getChildAt(0)
        row.performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals("com.medali.lite_video_player.ui.MainActivity", player.component!!.className)
        assertEquals("http://localhost/1.m3u8", player.getStringExtra("url"))
        shadowOf(app).checkActivities(true)
        val store = Uri.parse("http://play.google.com/store/apps/details?id=com.medali.lite_video_player")
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo() }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, store), browser)
        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(store, shadowOf(home).nextStartedActivity.data)
        with(Utils) { home.externalPlayer("") }
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test fun failedLogoShowsTheIcon() {
        val logo = home().requireViewById<ViewGroup>(R.id.rvAllSongs).getChildAt(0).requireViewById<ImageView>(R.id.logo)
        idleUntil { logo.drawable != null }
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(logo.drawable).createdFromResId)
    }
}
