/*
 * Declares Retrofit endpoints that fetch the logged-in user's info, the system parameters and the
 * user's keys, each posting the request JSON as the form field json.
 */
package app.service

import app.api.ApiConfig
import com.dl.bluelock.bean.KeyInfo
import java.util.ArrayList
import norrira.com.cn.deling.bean.SystemInfo
import norrira.com.cn.deling.bean.UserInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 登录, 系统参数, 钥匙
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface UserService {

    @FormUrlEncoded
    @POST(ApiConfig.loginUserInfoKey)
    suspend fun getUserInfo(@Field("json") url: String): BaseResponse<UserInfo>

    @FormUrlEncoded
    @POST(ApiConfig.userSystemPath)
    suspend fun getSystemInfo(@Field("json") url: String): BaseResponse<SystemInfo>

    /**
     * Keys come back as a java.util.ArrayList of the lock library's KeyInfo.
     */
    @FormUrlEncoded
    @POST(ApiConfig.loginKeyInfoKey)
    suspend fun getKeyInfos(@Field("json") url: String): BaseResponse<ArrayList<KeyInfo>>
}
