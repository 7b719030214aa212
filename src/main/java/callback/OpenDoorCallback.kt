package callback

import app.api.Resource
import app.ui.base.UserSessionManager
import app.util.DateFormatter
import com.dl.bluelock.OpenDoorUtil
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.viewmodels.home.OpenDoorViewModel

/**
 * Shows the progress and outcome of a Bluetooth open on the open-door tab, and records the open.
 */
class OpenDoorCallback(private val viewModel: OpenDoorViewModel) : OpenDoorUtil.OpenDoorCallBack {

    override fun onOpenDoorStart() {
        viewModel.countStateLive().value = Resource.loading()
    }

    override fun onOpenDoorSuccess() {
        viewModel.countStateLive().value = Resource.success(8, "开门成功！")
        viewModel.recordOpenDoor(record("开门成功", 1))
    }

    override fun onOpenDoorFailed(message: String) {
        viewModel.countStateLive().value = Resource.cancelled(message)
        // With no lock found there is no door to record.
        if (viewModel.openPid().isNotEmpty()) viewModel.uploadRecord(record("开门失败", 0))
    }

    private fun record(msg: String, state: Int): OpenDoorRecord {
        val user = UserSessionManager.getUser()
        return OpenDoorRecord(user.userId, user.name ?: "", user.phone, DateFormatter.formatNow(), viewModel.openPid(),
            viewModel.openAreaId(), viewModel.openGateId(), viewModel.openMode(), msg, state, viewModel.rssi(),
            viewModel.openDoorType())
    }
}
