package remote

import app.api.ApiConfig
import norrira.com.cn.deling.bean.InhabitantInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 住户管理: 按状态查询申请, 审核/失效/恢复
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface InhabitantApi {

    @FormUrlEncoded
    @POST(ApiConfig.authApplysPath)
    suspend fun getInhabitantsRequest(@Field("json") json: String): BaseResponse<ArrayList<InhabitantInfo>>

    @FormUrlEncoded
    @POST(ApiConfig.residentManagePath)
    suspend fun manageResidentRequest(@Field("json") json: String): BaseResponse<Any>
}
