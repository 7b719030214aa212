/*
 * Exposes the resident list and resident-management requests of InhabitantApi through a singleton,
 * forwarding each token to a proxy rebuilt from the default Retrofit instance.
 */
package api

import app.api.RetrofitHolder
import remote.InhabitantApi

class InhabitantRepository {

    /**
     * A getter: each access re-runs defaultRetrofit().create.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(InhabitantApi::class.java)

    // 普通调用式interface方法
    suspend fun getInhabitants(token: String) = service.getInhabitantsRequest(token)

    suspend fun manageResident(token: String) = service.manageResidentRequest(token)

    companion object {
        @Volatile
        private var instance: InhabitantRepository? = null

        // Double-checked locking, where @Volatile makes a newly set instance visible to readers
        // outside the lock.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: InhabitantRepository().also { instance = it }
            }
    }

}
