package remote

import app.api.ApiConfig
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 报修记录
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface RepairListApi {

    @FormUrlEncoded
    @POST(ApiConfig.repairRecordPath)
    suspend fun getRepairListRequest(@Field("json") json: String): BaseResponse<List<RepairInfo>>
}
