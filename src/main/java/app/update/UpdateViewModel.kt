/*
 * Asks VersionApi for version info and passes the body to AppUpdateUtil.checkVersion with this
 * object as the UpdateListener. Its callbacks push VersionInfo into the LiveData that
 * UpdateActivity observes. showUpdateDialog downloads the package from SpConstant.DownAppUrl,
 * saves it with FileSaver, toggles progressLiveData around the download and then calls installApk.
 */
package app.update

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.VersionApi
import app.SpConstant
import app.api.ApiConfig
import app.launch.launchRequest
import app.util.AppUpdateUtil
import app.util.FileSaver
import app.util.UpdateListener
import norrira.com.cn.deling.bean.VersionInfo
import kotlinx.coroutines.delay

/**
 * 版本更新通用ViewModel
 */
abstract class UpdateViewModel : ViewModel(), UpdateListener {

    val versionLiveData = MutableLiveData<VersionInfo?>()

    val upgradeLiveData = MutableLiveData<VersionInfo?>()

    val progressLiveData = MutableLiveData<Boolean>()

    /**
     * Assigning value rather than posting means this callback must run on the main thread.
     */
    override fun showUpdateInfo(info: VersionInfo) {
        versionLiveData.value = info
    }

    override fun applyUpdateInfo(info: VersionInfo) {
        upgradeLiveData.value = info
    }

    fun checkVersion(
            context: Context,
            isAlwaysShow: Boolean,
            errorHandler: (Throwable) -> Unit = {}) {
        launchRequest(
                {
                    val param = mapOf(
                            "apptype" to 1
                    )
                    val json = ApiConfig.buildRequestJson(param)
                    return@launchRequest VersionApi.getInstance().getVersion(json)
                },
                onSuccess = { response ->
                    // 200200 为成功返回码
                    if (response.returncode == 200200) {
                        // A success code with a null body ends the handler without calling
                        // AppUpdateUtil or errorHandler.
                        val result = response.body ?: return@launchRequest
                        AppUpdateUtil.checkVersion(context, result, this, isAlwaysShow)
                    } else {
                        throw Exception()
                    }
                },
                onError = errorHandler)
    }

    override fun showUpdateDialog(context: Context) {
        // onStart posts true. Success and error both post false, so the progress dialog closes
        // either way. Success also waits 300 ms before calling installApk.
        launchRequest(
                {
                    // The URL is read when the download starts, so it must already be stored in
                    // SpConstant.
                    val fileUrl = SpConstant.DownAppUrl
                    val result = VersionApi.getInstance().downloadVersion(fileUrl)
                    return@launchRequest FileSaver.saveResponseBody(result)
                },
                onStart = {
                    progressLiveData.postValue(true)
                },
                onSuccess = {
                    progressLiveData.postValue(false)
                    delay(300)
                    AppUpdateUtil.installApk(context)
                },
                onError = {
                    progressLiveData.postValue(false)
                })
    }
}
