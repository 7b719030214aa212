package api

import norrira.com.cn.deling.http.BaseResponse
import service.TextApi
import app.api.RetrofitHolder

class SimpleApi {

    private val  service: TextApi
        get() = RetrofitHolder.defaultRetrofit().create(TextApi::class.java)

    suspend fun fetchText(userInfo:String): BaseResponse<String>?{
        return service.fetchText(userInfo)
    }

    companion object{
        @Volatile private var instance:SimpleApi?=null

        fun getInstance(): SimpleApi {
            // Same double-checked locking as LocationApi: one instance, even when first called
            // from several threads.
            return instance ?: synchronized(this){
                instance ?: SimpleApi().also { instance = it }
            }
        }
    }
}
