/*
 * Runs the device checks a Bluetooth action needs and stops at the first one that fails. On a
 * failure it shows a dialog, sends a permission request or hands off to OfflineDoor instead of
 * proceeding. Dialog and permission outcomes come back only through the host activity's callbacks
 * under the request codes held here, so callers must run checkBluetoothReady again after the user
 * acts. isKeyInfoValid is a separate test on a KeyInfo and the network state.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.http.callback.NetworkObserver
import com.dl.bluelock.bean.KeyInfo
import pub.devrel.easypermissions.EasyPermissions
import androidx.lifecycle.ViewModel

object BluetoothLocationChecker {
    /**
     * 权限管理
     */
    var permissionRequestCode = 11
    /**
     * Both request codes are vars, so result handlers must compare against the current value
     * rather than a copied 11 or 22.
     */
    var bluetoothRequestCode=22
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)

    fun showEnableBluetoothDialog(context: Context) {
        AlertDialog.Builder(context).setTitle("温馨提示").setMessage("亲,请打开蓝牙哦！")
            .setPositiveButton("打开蓝牙") { dialogInterface, i ->
                (context as? Activity)?.startActivityForResult(
                    Intent(Settings.ACTION_BLUETOOTH_SETTINGS), bluetoothRequestCode
                )
            }.setNegativeButton("稍后打开", { _, _ -> }).setCancelable(false).create().show()
    }


    /**
     * 开启定位
     */
    fun showEnableLocationDialog(context: Context) {
        AlertDialog.Builder(context).setTitle("温馨提示").setMessage("亲,打开定位才能摇一摇哦！")
            .setPositiveButton("打开定位") { _, _ ->
                val intent = Intent()
                intent.action = Settings.ACTION_LOCATION_SOURCE_SETTINGS
                context.startActivity(intent)
            }.setNegativeButton("稍后打开") { _, _ -> }.setCancelable(false).create().show()
    }

    fun checkLocationPermission(context: Context): Boolean {
        //Android 6.0以下免去了定位权限的处理
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // False is returned as soon as the request is sent, before the user answers; the grant
            // arrives later under permissionRequestCode.
            if (!EasyPermissions.hasPermissions(
                    context, *locationPermissions
                )
            ) {
                (context as? Activity)?.requestPermissions(
                    locationPermissions, permissionRequestCode
                )
                return false
            }
        }
        return true
    }


    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        //是否打开网络定位
        val networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        //是否打开GPS定位
        val gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        // Both network and GPS providers must be on; either one alone counts as disabled.
        return (networkProvider && gps)
    }

    fun isKeyInfoValid(info: KeyInfo): Boolean {
        val isBleModel = info.classifyid == 3
        // A null model makes this false. Example: model X1 gives true, and X1A gives false.
        val isOldModel = !(info.model?.endsWith("A") ?: true)
        val network = NetworkObserver.isConnected
        return (isBleModel || isOldModel) && network
    }

    /**
     * 依次检查蓝牙、定位权限、离线开门准备和定位开关
     */
     fun checkBluetoothReady(activity: BaseLoadingActivity, viewModel: ViewModel): Boolean {
        //判断蓝牙是否开启
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
            showEnableBluetoothDialog(activity)
            return false
        }

        if (!checkLocationPermission(activity)) return false

        // The location-switch check below is reached only when isOfflineOpenAllowed returns true.
        if (!OfflineDoor.isOfflineOpenAllowed()) {
            OfflineDoor.sendOpenCommand(activity, viewModel)
            return false
        }

        if (!isLocationEnabled(activity)) {
            showEnableLocationDialog(activity)
            return false
        }

        return true
    }
}
