/*
 * Fetches advertising data and advertising record data by url through a Retrofit-created service,
 * with one shared instance built lazily under double-checked locking.
 */
package api

import app.api.RetrofitHolder
import app.service.AdvertisingService
import norrira.com.cn.deling.bean.AdvertisingInfo
import norrira.com.cn.deling.bean.AdvertisingRecordInfo
import norrira.com.cn.deling.http.BaseResponse

class AdvertisingApi {

    /**
     * Goes through the service's uploadAdLog call and returns the record response it yields.
     */
    suspend fun getAdRecords(url: String): BaseResponse<AdvertisingRecordInfo>? {
        return service.uploadAdLog(url = url)
    }

    suspend fun getAdvertising(url: String): BaseResponse<AdvertisingInfo>? {
        return service.getAdvertising(url = url)
    }

    /**
     * Uses the one default retrofit of RetrofitHolder, like the other APIs.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(AdvertisingService::class.java)

    companion object {

        // Volatile, so a thread that skips the lock still sees a fully published instance.
        @Volatile
        private var instance: AdvertisingApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AdvertisingApi().also { instance = it }
            }
    }
}
