/*
 * Loads repair records for SpConstant.UserId through CoroutineLauncher.launchRequest and maps the
 * server's return code onto a Resource state in repairRecords. refresh simply repeats the same
 * load.
 */
package pay

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.RepairListRepository
import app.SpConstant
import app.api.ApiConfig
import app.api.Resource
import app.launch.CoroutineLauncher
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.RepairInfo

/**
 * The user's repair records (RepairRecordActivity, its pull-to-refresh and RepairRecordAdapter).
 */
class RepairRecordViewModel(private val repository: RepairListRepository) : ViewModel() {

    /** Loading (2), then the records (0), none (3), the server's message (4) or an error (1). */
    val repairRecords = MutableLiveData<Resource<List<RepairInfo>>>()

    fun loadData(context: Context) {
        CoroutineLauncher.launchRequest(this, {
            // userId is the only request field. It is read from SpConstant at call time, so each
            // load uses the current value.
            repository.getRepairList(ApiConfig.buildRequestJson(mapOf("userId" to SpConstant.UserId)))
        }, {
            repairRecords.value = Resource.loading()
        }, { response ->
            when (response.returncode) {
                200200 -> {
                    val records = response.body
                    // A null or empty body posts warning instead of success with an empty list.
                    repairRecords.value = if (records.isNullOrEmpty()) Resource.warning() else Resource.success(records)
                }
                200501 -> {
                    // The server's message is posted before the login page opens, so observers
                    // still receive it.
                    repairRecords.value = Resource.cancelled(response.returnmessage)
                    DLApplication.startLoginPage(context)
                }
                else -> throw Exception()
            }
        }, {
            // Receives request failures, and also return codes other than 200200 and 200501, which
            // are thrown as an Exception with no message.
            repairRecords.value = Resource.error(it)
        })
    }

    /** Pull to refresh (the binding's refresh listener). */
    fun refresh(context: Context) {
        loadData(context)
    }
}
