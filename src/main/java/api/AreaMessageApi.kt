/*
 * Reaches area messages on the server: it confirms one, fetches one, or fetches a list, each
 * addressed entirely by the url its caller builds. The private constructor leaves getInstance as
 * the way to obtain the shared instance, which is created on first use under a lock.
 */
package api

import app.api.RetrofitHolder
import app.service.AreaMessageService
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.http.BaseResponse

class AreaMessageApi private constructor() {

    suspend fun confirmAreaMessage(url: String): BaseResponse<Unit>? {
        return service.confirmAreaMessage(url = url)
    }

    suspend fun getAreaMessage(url: String): BaseResponse<AreaMessage>? {
        return service.getAreaMessage(url = url)
    }

    suspend fun getAreaMessages(url: String): BaseResponse<List<AreaMessage>>? {
        return service.getAreaMessages(url = url)
    }

    /**
     * Getter: a service is created from RetrofitHolder.defaultRetrofit() on every call.
     */
    private val service
        get() = RetrofitHolder.defaultRetrofit().create(AreaMessageService::class.java)

    companion object {

        @Volatile
        private var instance: AreaMessageApi? = null

        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: AreaMessageApi().also { instance = it }
            }
    }
}
