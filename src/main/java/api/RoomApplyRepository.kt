/*
 * Sends the room application request for a token through RoomApplyApi, from one shared instance.
 */
package api

import app.api.RetrofitHolder
import remote.RoomApplyApi

class RoomApplyRepository {

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RoomApplyApi::class.java)

    // 普通调用式interface方法
    suspend fun applyRoom(token: String) = service.applyRoomRequest(token)

    companion object {
        @Volatile
        private var instance: RoomApplyRepository? = null

        // Re-checked under the lock so concurrent callers share one instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: RoomApplyRepository().also { instance = it }
            }
    }

}
