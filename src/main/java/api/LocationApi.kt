/*
 * Forwards each region query (gates, room items, cities and areas) to the RegionApi Retrofit
 * service with the caller's userInfo string, and returns that service's response.
 */
package api

import app.api.RetrofitHolder
import norrira.com.cn.deling.bean.AreaInfo
import norrira.com.cn.deling.bean.CityInfo
import norrira.com.cn.deling.bean.GateInfo
import norrira.com.cn.deling.bean.RoomItemInfo
import norrira.com.cn.deling.http.BaseResponse
import service.RegionApi

class LocationApi {

    /**
     * Because this getter calls create on every access, each request builds a new service from
     * RetrofitHolder's default Retrofit.
     */
    private val service: RegionApi
        get() = RetrofitHolder.defaultRetrofit().create(RegionApi::class.java)

    suspend fun getGates(userInfo:String): BaseResponse<ArrayList<GateInfo>>?{
        return service.getGates(userInfo)
    }

    suspend fun getRoomItems(userInfo:String): BaseResponse<ArrayList<RoomItemInfo>>?{
        return service.getRoomItems(userInfo)
    }

    suspend fun getCities(userInfo: String): BaseResponse<ArrayList<CityInfo>>?{
        return service.getCities(userInfo)
    }

    suspend fun getAreas(userInfo: String): BaseResponse<ArrayList<AreaInfo>>?{
        return service.getAreas(userInfo)
    }

    companion object{
        @Volatile private var instance:LocationApi?=null

        fun getInstance(): LocationApi {
            // The volatile read skips the lock once set, and the second check inside synchronized
            // stops two threads from both creating an instance.
            return instance ?: synchronized(this){
                instance ?: LocationApi().also { instance = it }
            }
        }
    }


}
