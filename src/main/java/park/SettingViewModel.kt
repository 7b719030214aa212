/*
 * Builds on UpdateViewModel, reusing its checkVersion flow and overriding two of its hooks.
 * Results reach the screen through two LiveData. messageEvent, a SingleLiveEvent, carries text
 * such as errors or the latest-version notice. logoutResult carries the state of the logout
 * request.
 */
package park

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import api.LogoutApi
import app.api.ApiConfig
import app.api.RequestParams
import app.api.Resource
import app.error.ErrorHandler
import app.launch.launchRequest
import app.update.UpdateViewModel
import app.util.SingleLiveEvent
import norrira.com.cn.deling.R
import norrira.com.cn.deling.base.DLApplication

/**
 * 设置页: 版本号, 检查更新, 退出登录
 */
class SettingViewModel(private val repository: LogoutApi) : UpdateViewModel() {

    /** 设置页显示的版本号 */
    val versionName = ObservableField(RequestParams.getVersionName(DLApplication.mContext))

    /**
     * Goes to loading when the request starts, then to success on return codes 200200 or 200501,
     * or to error otherwise.
     */
    val logoutResult = MutableLiveData<Resource<Unit>>()

    val messageEvent: MutableLiveData<String?> = SingleLiveEvent()

    /** 检查更新: 有新版本时弹出更新提示 */
    fun checkForUpdate(context: Context) {
        // A failed version check has its error turned into text by ErrorHandler, and that text is
        // posted to messageEvent.
        checkVersion(context, true) { messageEvent.value = ErrorHandler.toErrorInfo(it).message }
    }

    /** 已是最新版本 */
    override fun dismissUpdateDialog(context: Context) {
        messageEvent.value = context.getString(R.string.latestVersionText)
    }

    /** 关闭了更新提示: 留在设置页 */
    override fun onUpdateCancelled(context: Context) {}

    /** 退出登录: 服务器结束会话后回到登录页 */
    fun logout(context: Context) {
        // The request body is built from an empty map, so only what ApiConfig.buildRequestJson
        // adds is sent.
        launchRequest({
            repository.logout(ApiConfig.buildRequestJson(mapOf()))
        }, {
            logoutResult.value = Resource.loading()
        }, {
            // 200501: 会话已失效, 同样回到登录页
            when (it.returncode) {
                200200, 200501 -> {
                    logoutResult.value = Resource.success(Unit)
                    // Success is posted before the login page starts, so observers see it first.
                    DLApplication.startLoginPage(context)
                }
                else -> throw Exception(it.returnmessage)
            }
        }, {
            // Receives request failures, and any other return code, which is thrown with the
            // server's returnmessage.
            logoutResult.value = Resource.error(it)
        })
    }
}
