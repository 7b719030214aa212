/*
 * Lists visit codes by url through a Retrofit-created service and returns them as a
 * java.util.ArrayList inside the response wrapper.
 */
package api

import app.api.RetrofitHolder
import app.service.VisitCodeListService
import norrira.com.cn.deling.bean.VisitCodeInfo
import norrira.com.cn.deling.http.BaseResponse
import java.util.ArrayList

class VisitCodeListApi {


    suspend fun getVisitCodes(url: String): BaseResponse<ArrayList<VisitCodeInfo>>? {
        return service.getVisitCodes(url = url)
    }


    private val service
        get() = RetrofitHolder.defaultRetrofit().create(VisitCodeListService::class.java)

    companion object {

        @Volatile
        private var instance: VisitCodeListApi? = null

        // The second null check inside synchronized means only the first thread to take the lock
        // creates the instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: VisitCodeListApi().also { instance = it }
            }
    }
}
