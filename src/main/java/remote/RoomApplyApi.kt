package remote

import app.api.ApiConfig
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 房间认证申请 (含重新提交)
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface RoomApplyApi {

    @FormUrlEncoded
    @POST(ApiConfig.applyRoomPath)
    suspend fun applyRoomRequest(@Field("json") json: String): BaseResponse<RoomInfo>
}
