/*
 * Lets the user pick one phone entry from the system contacts and reads back its name and number.
 * pickContact first checks READ_CONTACTS and requests it when missing, then starts the picker for
 * a result. The caller passes the returned Intent to parseContactResult.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.ContactsContract
import pub.devrel.easypermissions.EasyPermissions

object ContactPicker {
    private val contactPermissions = arrayOf(Manifest.permission.READ_CONTACTS)
    var contactPermissionRequestCode = 7
    var pickContactRequestCode = 27

    /**
     * 检查联系人权限
     */
    fun checkContactPermission(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!EasyPermissions.hasPermissions(
                    context, *contactPermissions
                )
            ) {
                // The request goes out only from an Activity, yet false is returned either way;
                // pickContact must be called again after the grant.
                if (context is Activity) {
                    context.requestPermissions(
                        contactPermissions, contactPermissionRequestCode
                    )
                }
                return false
            }
        }
        return true
    }

    /**
     * 打开系统联系人选择电话
     */
    fun pickContact(activity: Activity) {
        if (!checkContactPermission(activity)) return
        val intent = Intent()
        intent.action = Intent.ACTION_PICK
        intent.data = ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        activity.startActivityForResult(intent, pickContactRequestCode)
    }

    /**
     * 解析联系人电话
     */
    fun parseContactResult(data: Intent, activity: Activity): Pair<String, String> {
        var name: String? = ""
        var number: String? = ""
        val uri = data.data
        val resolver = activity.contentResolver
        if (uri != null) {
            val cursor = resolver.query(
                uri, arrayOf(
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                ), null, null, null
            )
            if (cursor != null) {
                // If several rows come back, the last row's values win; with no rows both stay
                // empty strings.
                while (cursor.moveToNext()) {
                    name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                }
                cursor.close()
                if (number != null) {
                    // Dashes and spaces are both removed; for example, 123-456 7890 becomes
                    // 1234567890.
                    number = number.replace("-".toRegex(), " ")
                    // 去除替换空格
                    number = number.replace(" ".toRegex(), "")
                }
            }
        }
        // A null URI, a null cursor or null column values all end up as empty strings.
        return Pair(name ?: "", number ?: "")
    }
}
