package remote

import app.api.ApiConfig
import com.dl.bluelock.bean.KeyInfo
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 我的房间 (已认证) 与钥匙
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface RoomAccessApi {

    @FormUrlEncoded
    @POST(ApiConfig.myRoomPath)
    suspend fun getRoomListRequest(@Field("json") json: String): BaseResponse<ArrayList<RoomInfo>>

    @FormUrlEncoded
    @POST(ApiConfig.loginKeyInfoKey)
    suspend fun getRoomKeysRequest(@Field("json") json: String): BaseResponse<ArrayList<KeyInfo>>
}
