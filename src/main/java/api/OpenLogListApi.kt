/*
 * Uploads an open log list by url and returns the server's string response, using a Retrofit
 * service built on each access and a singleton created lazily under a lock.
 */
package api

import app.api.RetrofitHolder
import app.service.OpenLogListService
import norrira.com.cn.deling.http.BaseResponse

class OpenLogListApi private constructor() {

    suspend fun uploadOpenLogList(url: String): BaseResponse<String>? {
        return service.uploadOpenLogList(url = url)
    }


    private val service
        get() = RetrofitHolder.defaultRetrofit().create(OpenLogListService::class.java)

    companion object {

        @Volatile
        private var instance: OpenLogListApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: OpenLogListApi().also { instance = it }
            }
    }
}
