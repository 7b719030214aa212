/*
 * Requests a visit code by url and returns the visit code info the server sends back, through a
 * Retrofit-created service, with one instance shared through getInstance.
 */
package api

import app.api.RetrofitHolder
import app.service.VisitCodeService
import norrira.com.cn.deling.bean.VisitCodeInfo
import norrira.com.cn.deling.http.BaseResponse

class VisitCodeApi private constructor() {


    /**
     * Delegates to the service's applyVisitCode call, passing the url unchanged.
     */
    suspend fun getVisitCode(url: String): BaseResponse<VisitCodeInfo>? {
        return service.applyVisitCode(url = url)
    }


    /**
     * Computed on each access from RetrofitHolder.defaultRetrofit(), not stored.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(VisitCodeService::class.java)

    companion object {

        @Volatile
        private var instance: VisitCodeApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: VisitCodeApi().also { instance = it }
            }
    }
}
