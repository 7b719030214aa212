package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import norrira.com.cn.deling.http.callback.NetworkObserver

/** Posts the default network's state into NetworkObserver.instance.networkState on each change. */
class NetworkCallback(private val context: Context) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) = post(network)

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) = post(network)

    override fun onLost(network: Network) {
        NetworkObserver.instance.networkState.postValue(NetworkState(false, false))
    }

    private fun post(network: Network) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connected = manager.activeNetworkInfo?.isConnected == true
        val validated = manager.getNetworkCapabilities(network)
            ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) ?: connected
        NetworkObserver.instance.networkState.postValue(NetworkState(connected, validated))
    }
}
