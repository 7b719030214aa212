/*
 * Four lookups, one per level: gates, room items, cities and areas. Each is a form POST of the
 * json field that returns a list typed for its level.
 */
package service

import app.api.ApiConfig
import norrira.com.cn.deling.bean.AreaInfo
import norrira.com.cn.deling.bean.CityInfo
import norrira.com.cn.deling.bean.GateInfo
import norrira.com.cn.deling.bean.RoomItemInfo
import norrira.com.cn.deling.http.BaseResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 城市, 小区, 园区, 房间
 * 每个请求: POST 表单字段 json = ApiConfig.buildRequestJson 生成的请求 JSON; 返回 {returncode, returnmessage, body}
 */
interface RegionApi {

    /**
     * Any parent id a lookup needs goes inside the caller's JSON. The signatures take only that
     * string.
     */
    @FormUrlEncoded
    @POST(ApiConfig.gateListPath)
    suspend fun getGates(@Field("json") json: String): BaseResponse<ArrayList<GateInfo>>

    @FormUrlEncoded
    @POST(ApiConfig.roomListPath)
    suspend fun getRoomItems(@Field("json") json: String): BaseResponse<ArrayList<RoomItemInfo>>

    @FormUrlEncoded
    @POST(ApiConfig.listCitysPath)
    suspend fun getCities(@Field("json") json: String): BaseResponse<ArrayList<CityInfo>>

    /**
     * Every function here is suspend, so it must be called from a coroutine.
     */
    @FormUrlEncoded
    @POST(ApiConfig.areaListPath)
    suspend fun getAreas(@Field("json") json: String): BaseResponse<ArrayList<AreaInfo>>
}
