/*
 * Loads the FAQ list from the server through a Retrofit service that the getter builds again on
 * each use; getInstance creates the single instance lazily under a lock.
 */
package api

import app.api.RetrofitHolder
import app.service.FaqService
import norrira.com.cn.deling.data.db.entity.FAQInfo
import norrira.com.cn.deling.http.BaseResponse

class FaqApi private constructor() {

    suspend fun getFaqList(url: String): BaseResponse<List<FAQInfo>>? {
        return service.getFaqList(url = url)
    }

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(FaqService::class.java)

    companion object {

        @Volatile
        private var instance: FaqApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: FaqApi().also { instance = it }
            }
    }
}
