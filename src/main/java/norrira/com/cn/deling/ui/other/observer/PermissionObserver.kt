package norrira.com.cn.deling.ui.other.observer

import app.ui.base.BaseLoadingActivity
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.viewmodels.other.PrivacySettingViewModel
import androidx.core.app.NotificationManagerCompat
import pub.devrel.easypermissions.EasyPermissions

class PermissionObserver(activity: BaseLoadingActivity): DefaultLifecycleObserver {

    val viewModel: PrivacySettingViewModel by lazy {
        ViewModelProvider(activity).get(PrivacySettingViewModel::class.java)
    }

    private val appContext: Context = DLApplication.mContext

    override fun onCreate(owner: LifecycleOwner) {
        viewModel.notificationEnabled.value = NotificationManagerCompat.from(appContext).areNotificationsEnabled()
        viewModel.locationPermission.value =
            EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        viewModel.cameraPermission.value =
            EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.CAMERA))
        viewModel.storagePermission.value = EasyPermissions.hasPermissions(appContext,
            *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE))
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            viewModel.installPermission.value =
                EasyPermissions.hasPermissions(appContext, *arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES))
        }
    }
}
