/*
 * Wraps the account endpoints of AccountApi in a shared singleton; each suspend method passes the
 * token straight to a fresh proxy built from the default Retrofit instance and returns that call's
 * result unchanged.
 */
package api

import app.api.RetrofitHolder
import remote.AccountApi

class AccountRepository {

    /**
     * A getter, so each request re-runs defaultRetrofit().create rather than reusing one proxy.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(AccountApi::class.java)

    // 普通调用式interface方法

    suspend fun getSystemInfo(token: String) = service.getSystemInfoRequest(token)

    suspend fun getUserInfo(token: String) = service.getUserInfoRequest(token)

    suspend fun sendSmsCode(token: String) = service.sendSmsCodeRequest(token)

    suspend fun getKeyList(token: String) = service.getKeysRequest(token)

    companion object {
        @Volatile
        private var instance: AccountRepository? = null

        // The unlocked read is the fast path; the second null check inside the lock stops two
        // threads that both saw null from creating separate instances.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AccountRepository().also { instance = it }
            }
    }
}
