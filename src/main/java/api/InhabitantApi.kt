/*
 * Submits a resident request by url and returns the resident info the server sends back, through a
 * service created from the default Retrofit.
 */
package api

import app.api.RetrofitHolder
import app.service.InhabitantService
import norrira.com.cn.deling.bean.InhabitantInfo
import norrira.com.cn.deling.http.BaseResponse

class InhabitantApi private constructor() {


    /**
     * Calls the service's addResident endpoint, with the url as the only input.
     */
    suspend fun getInhabitant(url: String): BaseResponse<InhabitantInfo>? {
        return service.addResident(url = url)
    }

    /**
     * Recreated from RetrofitHolder.defaultRetrofit() on every access rather than cached.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(InhabitantService::class.java)

    companion object {

        @Volatile
        private var instance: InhabitantApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: InhabitantApi().also { instance = it }
            }
    }
}
