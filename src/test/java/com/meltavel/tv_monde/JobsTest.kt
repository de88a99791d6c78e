/*
 * Runs Robolectric tests of the app's screens against a local channel server launched once per
 * class from a Python script. The server's address reaches ChannelApi through the tv_monde.server
 * system property, which is set before any test starts. Tests set the network transport on the
 * shadow ConnectivityManager and start activities. They let the main looper run until asynchronous
 * work lands, then check views and the intents the activities started.
 */
package com.meltavel.tv_monde

import android.app.Activity
import android.content.Intent
import android.content.pm.*
import android.net.*
import android.net.NetworkCapabilities.*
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
            // Binding port 0 makes the OS pick a free port; the socket is closed at once so the
            // server process can bind it.
            val port = ServerSocket(0).use { it.localPort }
            server = ProcessBuilder("python3", "stubs/channel_server.py", "$port", "stubs/channels.json").start()
            // Set before any activity runs, so ChannelApi reads this address instead of its
            // default.
            System.setProperty("tv_monde.server", "http://localhost:$port")
            // Polls every 50 ms until a connection succeeds; the loop also ends if the process
            // exits, so a failed start does not hang the class.
            while (server.isAlive && runCatching { Socket("localhost", port).close() }.isFailure) Thread.sleep(50)
        }

        @AfterClass @JvmStatic fun stopServer() = server.destroy()
    }

    val app = RuntimeEnvironment.getApplication()
    val conman = app.getSystemService(ConnectivityManager::class.java)!!

    // Replaces the active network's capabilities with ones that carry only the given transport,
    // e.g. TRANSPORT_CELLULAR.
    fun connect(transport: Int) = shadowOf(conman)
        .setNetworkCapabilities(conman.activeNetwork, NetworkCapabilities.Builder().addTransportType(transport).build())

    fun idleUntil(done: () -> Boolean) {
        // Up to 501 rounds of running the main looper plus a 20 ms sleep, about 10 s in all, while
        // done() is false; the sleep lets the HTTP fetch and other background work post results.
        for (i in 0..500) if (!done()) ShadowLooper.idleMainLooper().also { Thread.sleep(20) }
        assertTrue(done())
    }

    // setup() takes the activity through create, start, resume and visible, so onCreate has run
    // when it returns.
    inline fun <reified T : Activity> start(intent: Intent? = null) = Robolectric.buildActivity(T::class.java, intent).setup().get()

    fun Activity.group(id: Int) = requireViewById<ViewGroup>(id)

    fun home(): HomeActivity {
        val intent = Intent().putExtra("name", "News").putExtra("search_type", "category")
        // Opens the News category and waits until the adapter holds at least one row.
        return start<HomeActivity>(intent).also { idleUntil { it.chAdapter.itemCount > 0 } }
    }

    fun HomeActivity.names() = chAdapter.differ.currentList.map { it.channel_name }

    // Expects that on cellular both ad containers get an AdView as their first child and Enter
    // launches CategoriesActivity, and that Wi-Fi also counts as connected.
    @Test fun cellularOrWifiIsOnlineWithBannersAndEnter() {
        connect(TRANSPORT_CELLULAR)
        val main = start<MainActivity>()
        for (id in listOf(R.id.adsLayout, R.id.adContainer)) assertTrue(main.group(id).getChildAt(0) is AdView)
        main.requireViewById<View>(R.id.enter).performClick()
        assertEquals(CategoriesActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        connect(TRANSPORT_WIFI)
        assertTrue(NetUtils.isConnected(app))
    }

    // Expects that Ethernet counts as offline: after the looper runs, a snackbar shows
    // please_connect and no banner is added. A null active network info is offline too.
    @Test fun otherTransportOrNoNetworkIsOffline() {
        connect(TRANSPORT_ETHERNET)
        val main = start<MainActivity>()
        ShadowLooper.idleMainLooper()
        val text = main.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text
        assertEquals(main.getString(R.string.please_connect), text.toString())
        assertEquals(0, main.group(R.id.adsLayout).childCount)
        shadowOf(conman).setActiveNetworkInfo(null)
        assertFalse(NetUtils.isConnected(app))
    }

    @Test fun tapOnCategoryOpensItsChannels() {
        val cats = start<CategoriesActivity>()
        // The ListView is the content view's only child, as CategoriesActivity sets it; position 9
        // is expected to be Movies.
        shadowOf(cats.group(android.R.id.content).getChildAt(0) as ListView).performItemClick(9)
        val next = shadowOf(cats).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, next.component!!.className)
        assertEquals("Movies category", next.getStringExtra("name") + " " + next.getStringExtra("search_type"))
    }

    @Test fun categoryListsItsChannelsWithoutAdultAndSearchReplacesThem() {
        val home = home()
        assertEquals(listOf("Monde Info", "Flash 24"), home.names())
        assertEquals(View.GONE, home.requireViewById<View>(R.id.allSongsProgressBar).visibility)
        assertEquals(1, home.group(R.id.adsLayout2).childCount)
        // onCreateOptionsMenu fills a bare MenuBuilder, so the search item's SearchView can be
        // driven directly.
        val menu = MenuBuilder(home).also { home.onCreateOptionsMenu(it) }
        (menu.findItem(R.id.search).actionView as SearchView).setQuery("MONDE", true)
        // submit=true fires the query; the reload is asynchronous, so the test waits for the new
        // names.
        idleUntil { home.names() == listOf("Monde Info", "Monde Sport") }
    }

    @Test fun rowPlaysItsUrlOrOffersThePlayersStoreAndShowsItsLogo() {
        val home = home()
        val row = home.group(R.id.rvAllSongs).getChildAt(0)
        // With activity checks still off, the tap is expected to send an explicit intent to the
        // player's package, with the stream URL as extra "url".
        row.performClick()
        val player = shadowOf(home).nextStartedActivity
        assertEquals("com.medali.lite_video_player", player.component!!.packageName)
        assertEquals("http://localhost/1.m3u8", player.getStringExtra("url"))
        // With checks on, starting an activity that nothing resolves throws. Only the store VIEW
        // intent is made resolvable, so the second tap is expected to show a dialog whose positive
        // button opens the store page.
        shadowOf(app).checkActivities(true)
        val store = Uri.parse("http://play.google.com/store/apps/details?id=com.medali.lite_video_player")
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, store), ResolveInfo())
        row.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(store, shadowOf(home).nextStartedActivity.data)
        // An empty URL is expected to start nothing.
        with(Utils) { home.externalPlayer("") }
        assertNull(shadowOf(home).nextStartedActivity)
        val logo = row.requireViewById<ImageView>(android.R.id.icon)
        // Waits for the asynchronous image load to set a drawable, then expects it to be built
        // from the round launcher icon resource.
        idleUntil { logo.drawable != null }
        assertEquals(R.mipmap.ic_launcher_round, shadowOf(logo.drawable).createdFromResId)
    }
}
