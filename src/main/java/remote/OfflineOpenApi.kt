package remote

import app.api.ApiConfig
import norrira.com.cn.deling.bean.OfflineOpenInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 离线开门额度
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface OfflineOpenApi {

    @FormUrlEncoded
    @POST(ApiConfig.offlineOpenKey)
    suspend fun getOfflineOpenRequest(@Field("json") json: String): BaseResponse<OfflineOpenInfo>
}
