package api

import app.api.RetrofitHolder
import remote.RoomDetailApi

class RoomDetailRepository {

    /**
     * Each access calls create again; nothing is stored.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RoomDetailApi::class.java)

    // 普通调用式interface方法
    suspend fun getRoomDetail(token: String) = service.getRoomDetailRequest(token)

    companion object {
        @Volatile
        private var instance: RoomDetailRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                // Rechecked under the lock so concurrent callers share one instance.
                instance ?: RoomDetailRepository().also { instance = it }
            }
    }

}
