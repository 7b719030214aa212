/*
 * Cancels an account and sends a logout code through a service that Retrofit creates, with each
 * request addressed entirely by the caller's url. One shared instance comes from getInstance.
 */
package api

import app.api.RetrofitHolder
import app.service.AccountService
import norrira.com.cn.deling.bean.LogoutBean
import norrira.com.cn.deling.http.BaseResponse

class AccountApi {

    /**
     * Goes through the service's logout call and returns its LogoutBean response unchanged.
     */
    suspend fun cancelAccount(url: String): BaseResponse<LogoutBean>? {
        return service.logout(url = url)
    }

    suspend fun sendLogoutCode(url: String): BaseResponse<String>? {
        return service.sendLogoutCode(url = url)
    }

    /**
     * Getter, not a stored property: every call creates the service again from
     * RetrofitHolder.defaultRetrofit().
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(AccountService::class.java)

    companion object {

        @Volatile
        private var instance: AccountApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AccountApi().also { instance = it }
            }
    }
}
