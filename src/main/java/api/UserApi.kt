/*
 * Fetches user info, system info and the list of key infos from the server, each by a caller-built
 * url, through a Retrofit-created UserService. A single instance is built lazily with
 * double-checked locking behind the private constructor.
 */
package api

import app.api.RetrofitHolder
import app.service.UserService
import norrira.com.cn.deling.bean.SystemInfo
import norrira.com.cn.deling.bean.UserInfo
import norrira.com.cn.deling.http.BaseResponse
import com.dl.bluelock.bean.KeyInfo
import java.util.ArrayList

class UserApi private constructor() {

    suspend fun getUserInfo(url: String): BaseResponse<UserInfo>? {
        return service.getUserInfo(url = url)
    }

    suspend fun getSystemInfo(url: String): BaseResponse<SystemInfo>? {
        return service.getSystemInfo(url = url)
    }

    /**
     * Returns the keys as a java.util.ArrayList, matching the service's signature.
     */
    suspend fun getKeyInfos(url: String): BaseResponse<ArrayList<KeyInfo>>? {
        return service.getKeyInfos(url = url)
    }

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(UserService::class.java)

    companion object {

        @Volatile
        private var instance: UserApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: UserApi().also { instance = it }
            }
    }
}
