package app.network

/** The default network's state as NetworkCallback last saw it. */
class NetworkState(private val connected: Boolean, private val validated: Boolean) {
    fun isConnected(): Boolean = connected

    fun isValidated(): Boolean = validated
}
