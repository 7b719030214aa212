package api

import app.api.RetrofitHolder
import app.service.TextService
import norrira.com.cn.deling.http.BaseResponse

class OpenLogListApi private constructor() {

    /**
     * The body is a plain String inside BaseResponse, not a parsed bean.
     */
    suspend fun uploadOpenLogList(url: String): BaseResponse<String>? {
        return service.fetchText(url = url)
    }


    private val service
        get() = RetrofitHolder.defaultRetrofit().create(TextService::class.java)

    companion object {

        @Volatile
        private var instance: OpenLogListApi? = null

        // The second check under the lock keeps one instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: OpenLogListApi().also { instance = it }
            }
    }
}
