/*
 * Retrofit builds the calls from these annotations. Each suspend function returns once the
 * response arrives and has been decoded into BaseResponse with its typed body.
 */
package remote

import app.api.ApiConfig
import com.dl.bluelock.bean.KeyInfo
import norrira.com.cn.deling.bean.SystemInfo
import norrira.com.cn.deling.bean.UserInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 登录页: 系统参数, 登录, 短信验证码, 钥匙
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface AccountApi {

    @FormUrlEncoded
    @POST(ApiConfig.userSystemPath)
    suspend fun getSystemInfoRequest(@Field("json") json: String): BaseResponse<SystemInfo>

    @FormUrlEncoded
    @POST(ApiConfig.loginUserInfoKey)
    suspend fun getUserInfoRequest(@Field("json") json: String): BaseResponse<UserInfo>

    /**
     * The body is typed as a plain String.
     */
    @FormUrlEncoded
    @POST(ApiConfig.smsCodeKey)
    suspend fun sendSmsCodeRequest(@Field("json") json: String): BaseResponse<String>

    /**
     * Uses the same path constant, loginKeyInfoKey, that KeyApi and RoomAccessApi use for keys.
     */
    @FormUrlEncoded
    @POST(ApiConfig.loginKeyInfoKey)
    suspend fun getKeysRequest(@Field("json") json: String): BaseResponse<ArrayList<KeyInfo>>
}
