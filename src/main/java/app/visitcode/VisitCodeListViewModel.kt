/*
 * Loads the signed-in user's visit codes and publishes each outcome through result, which the
 * screen observes. loadVisitCodes only forwards to requestVisitCodes. The request body is built
 * from the session user's phone and id. The reply's returncode then picks one outcome: success, a
 * warning, a cancelled state that also opens the login page, or a thrown exception.
 */
package app.visitcode

import android.app.Activity
import android.content.Context
import api.VisitCodeListApi
import app.api.ApiConfig
import app.api.Resource
import app.ui.base.UserSessionManager
import app.launch.launchRequest
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.VisitCodeInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class VisitCodeListViewModel(private val repository: VisitCodeListApi) : ViewModel() {

    val result=MutableLiveData<Resource<List<VisitCodeInfo>?>>()

    fun loadVisitCodes(context: Context){
        requestVisitCodes(context)
    }

    fun requestVisitCodes(context: Context){
        launchRequest({
            val user = UserSessionManager.getUser()
            // The keys are sent as written, wrapped by ApiConfig.buildRequestJson into the request
            // body.
            val map = mapOf("userphone" to user.phone, "userId" to user.userId)
            repository.getVisitCodes(ApiConfig.buildRequestJson(map))
        }, onSuccess = {
            when(it.returncode){
                // A null or empty list is reported as a warning (3), which the screen shows as its empty page.
                200200 ->{
                    val listNode = it.body as ArrayList<VisitCodeInfo>?
                    if (listNode.isNullOrEmpty()) {
                        result.value = Resource.warning()
                    } else {
                        result.value = Resource.success(listNode)
                    }
                }
                200501 -> {
                    result.value = Resource.cancelled(it.returnmessage)
                    // context must be an Activity here, otherwise this cast throws.
                    DLApplication.startLoginPage(context as Activity)
                }
                else -> {
                    throw Exception("")
                }
            }
        }, onError = {
            result.value = Resource.error(it)
        })
    }

}
