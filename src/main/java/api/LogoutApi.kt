/*
 * Sends the logout request through a Retrofit-made LogoutService, reached through one lazily built
 * instance shared by all callers.
 */
package api

import norrira.com.cn.deling.http.BaseResponse
import service.LogoutService
import app.api.RetrofitHolder

class LogoutApi {

    /**
     * The getter runs on every read, so each logout call creates its service again from the
     * default Retrofit.
     */
    private val  service: LogoutService
        get() = RetrofitHolder.defaultRetrofit().create(LogoutService::class.java)

    suspend fun logout(json:String): BaseResponse<String>?{
        return service.logout(json)
    }

    companion object{
        @Volatile private var instance:LogoutApi?=null

        fun getInstance(): LogoutApi {
            return instance ?: synchronized(this){
                instance ?: LogoutApi().also { instance = it }
            }
        }
    }
}
