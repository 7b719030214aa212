/*
 * Manages a server-granted allowance for opening doors offline. requestOfflineOpen fetches the
 * allowed hours and count and stores them in SpConstant, along with a fresh timestamp and a zeroed
 * usage counter. isOfflineOpenAllowed checks that allowance against the current time and
 * OfflineOpenDoorCount. sendOpenCommand only shows OfflineOpenDoorDialog, and nothing in this file
 * increments the counter.
 */
package app.util

import androidx.lifecycle.ViewModel
import api.OfflineOpenRepository
import app.SpConstant
import app.api.ApiConfig
import app.launch.launchRequest
import app.ui.base.BaseLoadingActivity
import ui.dialog.OfflineOpenDoorDialog

class OfflineDoor {
    companion object {
        fun isOfflineOpenAllowed(): Boolean {
            val maxHours = SpConstant.MaxOpenDoorTime
            val maxCount = SpConstant.MaxOpenDoorCount
            val lastTime = SpConstant.LastUpdateTime
            val currentTime = System.currentTimeMillis()
            // Example: LastUpdateTime T and MaxOpenDoorTime 24 give a deadline of T + 86,400,000
            // ms. Both checks are strict, so the deadline instant itself and a count equal to the
            // maximum are both refused.
            val maxThreshold = lastTime + maxHours * 60 * 60 * 1000L
            val openCount = SpConstant.OfflineOpenDoorCount

            return currentTime < maxThreshold && openCount < maxCount
        }

        fun requestOfflineOpen(viewModel: ViewModel) {
            viewModel.launchRequest(
                request = {
                    val param = ApiConfig.buildRequestJson(emptyMap())
                    OfflineOpenRepository.getInstance().getOfflineOpenInfo(param)
                },
                onSuccess = { response ->
                    if (response.returncode == 200200) {
                        // Stored limits change only when returncode equals 200200 and the body is
                        // non-null. Any other response, and every error, leaves the previous
                        // allowance in place.
                        val offlineOpenInfo = response.body
                        if (offlineOpenInfo != null) {
                            SpConstant.MaxOpenDoorTime = offlineOpenInfo.max_hour
                            SpConstant.MaxOpenDoorCount = offlineOpenInfo.max_number
                            SpConstant.LastUpdateTime = System.currentTimeMillis()
                            // Resetting the counter together with the new timestamp starts a fresh
                            // allowance window.
                            SpConstant.OfflineOpenDoorCount = 0
                        }
                    }
                },
                onError = { }
            )
        }

        fun sendOpenCommand(activity: BaseLoadingActivity, viewModel: ViewModel) {
            val dialog = OfflineOpenDoorDialog(viewModel)
            // The dialog is shown through the activity's FragmentManager under the tag
            // OfflineOpenDoor, and it receives the same ViewModel.
            dialog.show(activity.supportFragmentManager, "OfflineOpenDoor")
        }
    }
}
