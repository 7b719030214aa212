/*
 * Tracks network connectivity for the whole process through one shared observer that Activities,
 * Fragments and Services attach to their lifecycles. When an owner is created, the observer
 * registers a single ConnectivityManager callback, but only for the first live owner. When an
 * owner is destroyed, the callback is unregistered only after the last live owner has gone. The
 * companion's connectivity checks read the current value of networkState. Because register and
 * unregister share the owners count, every onCreate must be matched by an onDestroy from the same
 * kind of owner.
 */
package norrira.com.cn.deling.http.callback

import android.app.Activity
import android.app.Service
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import androidx.fragment.app.Fragment
import norrira.com.cn.deling.base.DLApplication
import app.network.NetworkCallback
import app.network.NetworkState
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

class NetworkObserver : DefaultLifecycleObserver {

    val networkState = MutableLiveData<NetworkState>()

    private val networkCallback: NetworkCallback = NetworkCallback(DLApplication.mContext)

    companion object {

        // The default Kotlin lazy is synchronized, so threads that race on the first access still
        // get the same instance.
        private val instanceLazy = lazy {
            NetworkObserver()
        }

        @JvmStatic
        val instance: NetworkObserver
            get() = instanceLazy.value

        // From Android M on, the network must also be validated
        @JvmStatic
        val isConnectedStrict: Boolean
            get() {
                // A networkState with no value yet counts as not connected and not validated.
                val isConnected = instance.networkState.value?.isConnected() ?: false
                val isValidated = instance.networkState.value?.isValidated() ?: false
                // For example, a network that is connected but not validated returns false on API
                // 23 and above, and true below it.
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    isConnected && isValidated
                else
                    isConnected
            }

        @JvmStatic
        val isConnected: Boolean
            get() = instance.networkState.value?.isConnected() ?: false

    }

    /**
     * Owners that are not an Activity, Fragment or Service neither register nor change the owners
     * count.
     */
    override fun onCreate(owner: LifecycleOwner) {
        when (owner) {
            is Activity -> registerCallback(owner)
            is Fragment -> registerCallback(owner.context)
            is Service -> registerCallback(owner)
            else -> {}
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (owner) {
            is Activity -> unregisterCallback(owner)
            is Fragment -> unregisterCallback(owner.context)
            is Service -> unregisterCallback(owner)
            else -> {}
        }
    }

    // Screens that observe at once (login, then home): the one callback is registered for the
    // first and unregistered after the last, since registering it twice throws.
    private var owners = 0

    /**
     * The post-increment lets only the first caller through: it sees 0 and goes on, while a second
     * caller sees 1, returns, and leaves the count at 2.
     */
    private fun registerCallback(context: Context?) {
        if (owners++ > 0) return
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // From API 24 the callback follows the system default network. Below that, it listens to
        // any network with cellular or Wi-Fi transport.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } else {
            val builder = NetworkRequest.Builder()
            builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            connectivityManager?.registerNetworkCallback(builder.build(), networkCallback)
        }
        // The state as it is now, before the first change is reported.
        connectivityManager?.activeNetwork?.let { networkCallback.onAvailable(it) }
    }

    private fun unregisterCallback(context: Context?) {
        // The pre-decrement mirrors registerCallback: with 2 owners, the first destroy leaves 1
        // and returns, and the second leaves 0 and unregisters.
        if (--owners > 0) return
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

}
