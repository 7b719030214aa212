/*
 * Queries version info and downloads a file by url through a Retrofit service, shared through a
 * lazily created instance.
 */
package api

import app.api.RetrofitHolder
import app.service.VersionService
import norrira.com.cn.deling.bean.VersionInfo
import norrira.com.cn.deling.http.BaseResponse
import okhttp3.ResponseBody

class VersionApi {

    /**
     * Returns the raw ResponseBody rather than a BaseResponse, so the caller must read and close
     * the stream itself.
     */
    suspend fun downloadVersion(url: String): ResponseBody? {
        return service.downloadVersion(url = url)
    }

    suspend fun getVersion(url: String): BaseResponse<VersionInfo>? {
        return service.getVersion(url = url)
    }

    /**
     * Built from RetrofitHolder.defaultRetrofit() on each access, like AdvertisingApi.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(VersionService::class.java)

    companion object {

        @Volatile
        private var instance: VersionApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: VersionApi().also { instance = it }
            }
    }
}
