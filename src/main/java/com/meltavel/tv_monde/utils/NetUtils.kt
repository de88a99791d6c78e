/*
 * Checks whether the device has a usable Wi-Fi or cellular network, and shows a red warning
 * snackbar when it does not. isConnected picks which networks to check based on the SDK level and
 * passes each one to checkNetwork, which decides only by transport type. The two methods share no
 * state, so they can be called in any order.
 */
package com.meltavel.tv_monde.utils

import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.view.View
import com.meltavel.tv_monde.R
import com.google.android.material.snackbar.Snackbar

object NetUtils {

    fun isConnected(context: Context): Boolean {
        var result = false
        val conman = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and up only the active network is checked; on older versions every network is
        // scanned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = conman.activeNetwork
            result = checkNetwork(conman, network)
        } else {
            // connected if any of the networks qualifies
            val nets = conman.allNetworks
            for (net in nets) if (checkNetwork(conman, net)) result = true
        }
        return result
    }

    // only Wi-Fi or cellular transports count as connected
    private fun checkNetwork(conman: ConnectivityManager, net: Network?): Boolean {
        val networkCapabilities = conman.getNetworkCapabilities(net)
        // If no capabilities come back, the let block is skipped and the method falls through to
        // return false.
        networkCapabilities?.let {
            return when {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                else -> false
            }
        }
        return false
    }

    /**
     * Shows the please_connect text anchored to the given view for a long duration; the "Action"
     * button has no listener.
     */
    fun pleaseConnect(context: Context, view: View) {
        Snackbar.make(
            view,
            context.getString(R.string.please_connect),
            Snackbar.LENGTH_LONG
        )
            .setAction("Action", null).also {
                it.setBackgroundTint(Color.RED)
                it.setTextColor(Color.WHITE)
            }.show()
    }
}
