/*
 * Fetches the repair list for a token through RepairListApi, with one shared repository instance.
 */
package api

import app.api.RetrofitHolder
import remote.RepairListApi

class RepairListRepository {

    private val service
        get() = RetrofitHolder.defaultRetrofit().create(RepairListApi::class.java)

    // 普通调用式interface方法
    suspend fun getRepairList(token: String) = service.getRepairListRequest(token)

    companion object {
        @Volatile
        private var instance: RepairListRepository? = null

        // Double-checked locking keeps creation to one instance.
        fun getInstance() =
            instance ?: synchronized(this) {
                instance ?: RepairListRepository().also { instance = it }
            }
    }

}
