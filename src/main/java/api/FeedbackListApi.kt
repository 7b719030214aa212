/*
 * Fetches the feedback list for a url through a Retrofit-created service and exposes one shared
 * instance. The private constructor routes callers through getInstance, whose inner null check
 * under the lock stops a second instance from being built.
 */
package api

import app.api.RetrofitHolder
import app.service.FeedbackListService
import norrira.com.cn.deling.bean.FeedbackInfo
import norrira.com.cn.deling.http.BaseResponse

class FeedbackListApi private constructor() {

    suspend fun getFeedbackList(url: String): BaseResponse<List<FeedbackInfo>>? {
        return service.getFeedbackList(url = url)
    }

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(FeedbackListService::class.java)

    companion object {

        @Volatile
        private var instance: FeedbackListApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: FeedbackListApi().also { instance = it }
            }
    }
}
