/*
 * Provides the room-list and room-key requests of RoomAccessApi via a singleton, each forwarding
 * its token to a freshly created proxy.
 */
package api

import app.api.RetrofitHolder
import remote.RoomAccessApi

class RoomAccessRepository {

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RoomAccessApi::class.java)

    // 普通调用式interface方法
    suspend fun getRoomList(token: String) = service.getRoomListRequest(token)

    suspend fun getRoomKeys(token: String) = service.getRoomKeysRequest(token)

    companion object {
        @Volatile
        private var instance: RoomAccessRepository? = null

        // Volatile field plus locked re-check ensures a single shared instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: RoomAccessRepository().also { instance = it }
            }
    }

}
