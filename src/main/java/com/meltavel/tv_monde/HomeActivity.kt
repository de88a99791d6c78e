/*
 * Shows a list of channels fetched for the name and search type passed in the launching intent,
 * dropping any whose name contains "adult" in any letter case. When a connection is available,
 * onCreate loads a banner and starts a coroutine that calls ChannelApi, then switches to the main
 * thread to hand the filtered list to the adapter and hide the progress bar. The options menu adds
 * a search view whose submitted query refetches by "name" into the same adapter. Without a
 * connection, only the NetUtils connect prompt is shown.
 */
package com.meltavel.tv_monde

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.SearchView
import androidx.appcompat.app.AppCompatActivity
import com.meltavel.tv_monde.databinding.ActivityHomeBinding
import com.meltavel.tv_monde.utils.NetUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeActivity : AppCompatActivity() {
    /**
     * Lazy, so inflation waits until onCreate first reads binding, when layoutInflater is usable.
     */
    private val binding by lazy { ActivityHomeBinding.inflate(layoutInflater) }
    /**
     * One adapter serves both the initial load and every search, so a search result replaces
     * whatever list is on screen.
     */
    val chAdapter = TVAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        if (NetUtils.isConnected(this)) {
            ADS.admobBanner(this, binding.adsLayout2)
            GlobalScope.launch {
                // Both extras are force-unwrapped, so an intent missing "name" or "search_type"
                // throws inside the coroutine.
                val channels = ChannelApi(ktorHttpClient).getChannels(
                    intent.extras?.getString("name")!!,
                    intent.extras?.getString("search_type")!!
                )

                // The adapter and views may only be touched on the main thread, while the fetch
                // runs on GlobalScope's background dispatcher.
                withContext(Dispatchers.Main) {
                    chAdapter.setChannels(channels.filter {
                        !it.channel_name.contains(
                            "adult",
                            ignoreCase = true
                        )
                    })
                    // The adapter is attached only once data arrives, so the progress bar stays
                    // visible until then.
                    binding.apply {
                        rvAllSongs.adapter = chAdapter
                        allSongsProgressBar.visibility = View.GONE
                    }
                }
            }
        } else {
            NetUtils.pleaseConnect(this, binding.root)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        (menu.findItem(R.id.search)?.actionView as SearchView).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // This request runs off the main thread and submits to the adapter's differ on
                // the main thread, applying the same "adult" filter as the initial load.
                GlobalScope.launch {
                    val channels = ChannelApi(ktorHttpClient).getChannels(query, "name")
                    withContext(Dispatchers.Main) {
                        chAdapter.differ.submitList(channels.filter {
                            !it.channel_name.contains(
                                "adult",
                                ignoreCase = true
                            )
                        })
                    }
                }
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Returning true treats typing as handled without fetching, so only a submitted
                // query sends a request.
                return true
            }

        })
        return true
    }
}
