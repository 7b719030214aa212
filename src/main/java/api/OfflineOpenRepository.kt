/*
 * Forwards the offline-open info request for a token to OfflineOpenApi, reached through a lazily
 * created singleton.
 */
package api

import app.api.RetrofitHolder
import remote.OfflineOpenApi

class OfflineOpenRepository {

    /**
     * Re-created from defaultRetrofit() on each call, never cached.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(OfflineOpenApi::class.java)

    // 普通调用式interface方法
    suspend fun getOfflineOpenInfo(token: String) = service.getOfflineOpenRequest(token)

    companion object {
        @Volatile
        private var instance: OfflineOpenRepository? = null

        // The second check under the lock keeps concurrent first callers to a single instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: OfflineOpenRepository().also { instance = it }
            }
    }

}
