/*
 * Holds one PermissionState per permission. The value property maps onto ObservableBoolean's get
 * and set, so a write that changes the flag notifies bound views.
 */
package privacy

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel

/** 一项权限的开关状态: 绑定读这个 ObservableBoolean, PermissionObserver 写它的 value */
class PermissionState : ObservableBoolean() {
    var value: Boolean
        get() = get()
        set(value) = set(value)
}

/**
 * 隐私设置: 各项权限是否已授予
 */
class PrivacySettingViewModel : ViewModel() {
    /**
     * Every state starts false, the ObservableBoolean default, until something writes it.
     */
    val locationChecked = PermissionState()
    val contactsChecked = PermissionState()
    val cameraChecked = PermissionState()
    val microphoneChecked = PermissionState()
    val notificationEnabled = PermissionState()
    val storagePermission = PermissionState()
    val installPermission = PermissionState()
}
