/*
 * Loads the signed-in user's feedback history from the remote API and exposes it as a LiveData of
 * Resource values. loadData builds a JSON request from the session user's phone and hands it to
 * CoroutineLauncher. The response code then picks what is posted: success with the list, a
 * warning, or a cancellation that also opens the login page. Transport errors are posted as
 * errors. refresh adds nothing beyond calling loadData again.
 */
package ui.feedback

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.FeedbackListApi
import app.api.ApiConfig
import app.api.Resource
import app.launch.CoroutineLauncher
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.FeedbackInfo

class FeedbackRecordViewModel(private val repository: FeedbackListApi) : ViewModel() {
    private val result = MutableLiveData<Resource<List<FeedbackInfo>>>()

    /**
     * Nothing is cached, so each call starts a fresh request, and every result lands in the same
     * LiveData.
     */
    fun refresh(context: Context) {
        loadData(context)
    }

    fun loadData(context: Context) {
        CoroutineLauncher.launchRequest(
            this,
            {
                val userInfo = UserSessionManager.getUser()
                // The request body carries only the phone number, under the key "userphone".
                val data = mapOf("userphone" to userInfo.phone)
                val json = ApiConfig.buildRequestJson(data)
                repository.getFeedbackList(json)
            },
            onSuccess = { resBody ->
                when (resBody.returncode) {
                    // An empty or null body posts a warning, which the screen shows as the empty page.
                    200200 -> {
                        val body = resBody.body
                        if (body.isNullOrEmpty()) {
                            result.value = Resource.warning()
                        } else {
                            result.value = Resource.success(body)
                        }
                    }
                    // The server's message is posted before the login page opens, so observers can
                    // still show it.
                    200501 -> {
                        result.value = Resource.cancelled(resBody.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception()
                }
            },
            onError = { err ->
                result.value = Resource.error(err)
            }
        )

    }

    /**
     * The mutable LiveData itself is returned, so callers can also write to it.
     */
    fun getResult() = result

    fun getRepository() = repository
}
