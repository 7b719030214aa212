/*
 * Sends key and open-log requests through the default Retrofit instance, and the network door-open
 * request through a separate Retrofit built for ApiConfig.oaBaseUrl; a shared singleton hands out
 * the one repository.
 */
package api

import app.api.ApiConfig
import app.api.RetrofitHolder
import com.dl.bluelock.bean.NetworkOpenDoorBean
import remote.KeyApi
import retrofit2.Retrofit

class KeyRepository {

    /**
     * Built once, on the first openDoorByNetwork call, so a later change to ApiConfig.oaBaseUrl
     * does not reach this instance.
     */
    private val  oaRetrofit : Retrofit by lazy {
           RetrofitHolder.retrofitFor(ApiConfig.oaBaseUrl);
    }

    /**
     * Other calls go through the default defaultRetrofit() instance, re-created on each access.
     */
    private val  service get() = RetrofitHolder.defaultRetrofit().create(KeyApi::class.java);

    // 普通调用式interface方法
        suspend fun uploadOpenLog(token: String) = service.uploadOpenLogRequest(token)

    suspend fun getKeys(token: String) = service.getKeysRequest(token)

    suspend fun openDoorByNetwork(pid: String, lockId: String):NetworkOpenDoorBean{
        // Only the Retrofit is cached; a new KeyApi proxy is created on it for each call.
        return oaRetrofit.create(KeyApi::class.java).openDoorByNetwork(pid, lockId);
    }
    companion object {
        @Volatile
        private var instance: KeyRepository? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: KeyRepository().also { instance = it }
            }
    }

}
