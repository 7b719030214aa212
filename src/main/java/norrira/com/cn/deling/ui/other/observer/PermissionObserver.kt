/*
 * Keeps the privacy settings view model in step with the system. Attached as a lifecycle observer,
 * it reads on every resume whether notifications are enabled and whether each of several
 * permissions is granted. It writes each result into a LiveData field of the view model for the
 * screen to display. The reads go through the application context.
 */
package norrira.com.cn.deling.ui.other.observer

import app.ui.base.BaseLoadingActivity
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import norrira.com.cn.deling.base.DLApplication
import privacy.PrivacySettingViewModel
import androidx.core.app.NotificationManagerCompat
import pub.devrel.easypermissions.EasyPermissions

class PermissionObserver(activity: BaseLoadingActivity): DefaultLifecycleObserver {

    /**
     * Scoped to the given activity, so it is the same instance that any other lookup of this class
     * in that activity returns; it is created on the first onResume.
     */
    val viewModel: PrivacySettingViewModel by lazy {
        ViewModelProvider(activity).get(PrivacySettingViewModel::class.java)
    }

    private val appContext: Context = DLApplication.mContext

    // 每次回到页面时刷新, 从系统设置页返回后显示新的授权状态
    override fun onResume(owner: LifecycleOwner) {
        viewModel.notificationEnabled.value = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        viewModel.locationChecked.value =
            EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        viewModel.cameraChecked.value =
            EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.CAMERA))
        viewModel.contactsChecked.value = EasyPermissions.hasPermissions(appContext, Manifest.permission.READ_CONTACTS)
        viewModel.microphoneChecked.value = EasyPermissions.hasPermissions(appContext, Manifest.permission.RECORD_AUDIO)
        viewModel.storagePermission.value = EasyPermissions.hasPermissions(appContext,
            *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        // Below API 23, installPermission is not written and keeps whatever value it already had.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.installPermission.value =
                EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES))
        }
    }
}
