package remote

import app.api.ApiConfig
import com.dl.bluelock.bean.KeyInfo
import com.dl.bluelock.bean.NetworkOpenDoorBean
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 钥匙, 开门记录上传, 远程开门
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 * (远程开门在 ApiConfig.oaBaseUrl 上, 表单字段 pid, lockid, 返回 NetworkOpenDoorBean)
 */
interface KeyApi {

    @FormUrlEncoded
    @POST(ApiConfig.uploadOpenLogPath)
    suspend fun uploadOpenLogRequest(@Field("json") json: String): BaseResponse<String>

    @FormUrlEncoded
    @POST(ApiConfig.loginKeyInfoKey)
    suspend fun getKeysRequest(@Field("json") json: String): BaseResponse<ArrayList<KeyInfo>>

    @FormUrlEncoded
    @POST(ApiConfig.openRemoteDeviceLockPath)
    suspend fun openDoorByNetwork(@Field("pid") pid: String, @Field("lockid") lockId: String): NetworkOpenDoorBean
}
