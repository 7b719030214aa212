/*
 * Loads the rooms for the token's user through RoomListApi, using a lazily created singleton
 * repository.
 */
package api

import app.api.RetrofitHolder
import remote.RoomListApi

class RoomListRepository {

    /**
     * Recomputed on each access from defaultRetrofit().
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RoomListApi::class.java)

    // 普通调用式interface方法
    suspend fun getRoomListForUser(token: String) = service.getRoomListForUserRequest(token)

    companion object {
        @Volatile
        private var instance: RoomListRepository? = null

        // Double-checked locking; the volatile write publishes the instance to threads reading
        // outside the lock.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: RoomListRepository().also { instance = it }
            }
    }

}
