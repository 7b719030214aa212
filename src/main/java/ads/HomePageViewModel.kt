/*
 * Drives the home page. Each time the page starts, it uploads stored door-opening records. It then
 * requests offline opening data when the offline count is positive or the last update is too old.
 * On the first start of an activity launched with the "SystemParams" flag, it checks for a new
 * version. Bluetooth request and permission results go back to the Bluetooth readiness check, and
 * three parallel lists describe the bottom tabs.
 */
package ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import api.OpenDoorRecordRepository
import api.OpenLogListApi
import app.SpConstant
import app.api.ApiConfig
import app.api.RetrofitHolder
import app.ui.base.BaseLoadingActivity
import app.launch.launchRequest
import app.launch.launchWithErrorHandler
import app.update.UpdateViewModel
import app.util.AppLog
import app.util.BluetoothLocationChecker
import app.util.OfflineDoor
import norrira.com.cn.deling.R
import norrira.com.cn.deling.http.callback.NetworkObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomePageViewModel(val api: OpenLogListApi, val recordRepository: OpenDoorRecordRepository) : UpdateViewModel() {
    /**
     * 开门记录批量上传
     */
    private fun uploadOpenRecords() {
        launchWithErrorHandler {
            val openList = recordRepository.getAllRecords()
            // Nothing is sent when there are no stored records or the network is down, so the
            // records stay stored for a later page start.
            if (!openList.isNullOrEmpty() && NetworkObserver.isConnected) {
                launchRequest(request = {
                    api.uploadOpenLogList(ApiConfig.buildRequestJson(mapOf("openList" to openList)))
                }, onSuccess = {
                    if (it.returncode == 200200) {
                        AppLog.info(RetrofitHolder.tag, "开门记录批量上传成功")
                        // Only the records read for this upload are deleted, and only after a
                        // 200200 return code, so records saved meanwhile or kept after a failed
                        // call remain.
                        withContext(Dispatchers.IO) {
                            recordRepository.deleteRecords(*openList.toTypedArray())
                        }
                    }
                }, onError = {})
            }
        }
    }

    private var firstRun = true

    fun onPageStart(context: Context) {
        uploadOpenRecords()
        checkSyncTime()

        // A context that is not an Activity yields null and fails the check, and firstRun limits
        // the version check to once per view model instance.
        if ((context as? Activity)?.intent?.getBooleanExtra("SystemParams", false) == true && firstRun) {
            firstRun = false
            checkVersion(context, false)
        }
    }

    fun checkSyncTime() {
        // Hours converted to milliseconds; for example, a MaxOpenDoorTime of 24 gives 86,400,000.
        val updateInterval = 1000 * 60 * 60 * SpConstant.MaxOpenDoorTime
        if ((SpConstant.OfflineOpenDoorCount > 0)
                || ((SpConstant.LastUpdateTime + updateInterval) < System.currentTimeMillis())) {
            OfflineDoor.requestOfflineOpen(this)
        }
    }

    /**
     * 下载,更新事件
     */
    override fun onUpdateCancelled(context: Context) {
    }


    override fun dismissUpdateDialog(context: Context) {

    }


    fun handleActivityResult(requestCode: Int, data: Intent?, activity: BaseLoadingActivity) {
        if (requestCode == BluetoothLocationChecker.bluetoothRequestCode) {
            BluetoothLocationChecker.checkBluetoothReady(activity, this)
        }
    }

    fun handlePermissionResult(requestCode: Int, permissions: List<String>,activity: BaseLoadingActivity) {
        if (requestCode == BluetoothLocationChecker.permissionRequestCode) {
            BluetoothLocationChecker.checkBluetoothReady(activity, this)
        }
    }

    /**
     * The same index in normalIcons, selectedIcons and titles describes the same tab.
     */
    val normalIcons = arrayListOf(R.drawable.ic_area_message_n, R.drawable.ic_key_n, R.drawable.ic_my_n)
    val selectedIcons = arrayListOf(R.drawable.ic_area_message_s, R.drawable.ic_key_s, R.drawable.ic_my_s)
    val titles = arrayOf("消息", "开门", "我的")
}
