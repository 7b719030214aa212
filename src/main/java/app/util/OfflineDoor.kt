package app.util

import androidx.lifecycle.ViewModel
import api.OfflineOpenRepository
import app.SpConstant
import app.api.ApiConfig
import app.launch.launchRequest
import base.BaseActivity
import ui.dialog.OfflineOpenDoorDialog

class OfflineDoor {
    companion object {
        fun isOfflineOpenAllowed(): Boolean {
            val maxHours = SpConstant.maxOpenDoorHours
            val maxCount = SpConstant.maxOpenDoorCount
            val lastTime = SpConstant.lastOpenTime
            val currentTime = System.currentTimeMillis()
            val maxThreshold = lastTime + maxHours * 60 * 60 * 1000L
            val openCount = SpConstant.openDoorCount

            return currentTime < maxThreshold && openCount < maxCount
        }

        fun requestOfflineOpen(viewModel: ViewModel) {
            viewModel.launchRequest(
                suspendBlock = {
                    val param = ApiConfig.buildRequestJson(emptyMap())
                    OfflineOpenRepository.getInstance().getOfflineOpenInfo(param)
                },
                onSuccess = { response ->
                    if (response.returncode == 200200) {
                        val offlineOpenInfo = response.body
                        if (offlineOpenInfo != null) {
                            SpConstant.maxOpenDoorHours = offlineOpenInfo.max_hour
                            SpConstant.maxOpenDoorCount = offlineOpenInfo.max_number
                            SpConstant.lastOpenTime = System.currentTimeMillis()
                            SpConstant.openDoorCount = 0
                        }
                    }
                },
                onError = { }
            )
        }

        fun sendOpenCommand(activity: BaseActivity, viewModel: ViewModel) {
            val dialog = OfflineOpenDoorDialog(viewModel)
            dialog.show(activity.supportFragmentManager, "OfflineOpenDoor")
        }
    }
}
