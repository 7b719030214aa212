/*
 * Turns connectivity callbacks into a (connected, validated) pair and posts a NetworkState only
 * when that pair differs from the last one posted, so repeated capability updates send nothing
 * new. The connected flag comes from the active network, and the validated flag from the
 * capabilities of the callback's network.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import norrira.com.cn.deling.http.callback.NetworkObserver

/** Posts the default network's state into NetworkObserver.instance.networkState when it changes. */
class NetworkCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    /** The last state posted, as (connected, validated). */
    private var last: Pair<Boolean, Boolean>? = null

    override fun onAvailable(network: Network) = post(network)

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = post(network)

    override fun onLost(network: Network) = post(false, false)

    private fun post(network: Network) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        // If the network has no capabilities, validated takes the connected value.
        val validated = manager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: connected
        post(connected, validated)
    }

    private fun post(connected: Boolean, validated: Boolean) {
        // Pairs compare by value. Because last starts null, the first call always posts.
        if (last == connected to validated) return
        last = connected to validated
        NetworkObserver.instance.networkState.postValue(NetworkState(connected, validated))
    }
}
