/*
 * Keeps the app's settings and session values in one private SharedPreferences file, exposed as
 * properties of the SpConstant companion. Most properties are delegated to PrefDelegate, which
 * reads or writes a key prefixed with sp_ and picks the typed getter or putter from the runtime
 * type of the default or the new value. KeyInfos uses StringPrefDelegate instead, which hashes its
 * key and stores the value AES-encrypted. A few values (autoOpenDoor and the last repair and visit
 * room IDs) are kept per user by appending "_" plus the stored UserId to the key, so UserId
 * decides whose values those accessors see. Every write goes through apply(), so the in-memory map
 * changes at once and the disk write follows later.
 */
package app

import android.content.Context
import android.content.SharedPreferences
import app.util.AesCrypto
import app.util.AppLog
import app.util.Md5Utils
import norrira.com.cn.deling.base.DLApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SpConstant {
    companion object PrefsAccessor {
        private const val SP_FILE_NAME = "deling_property_sp"

        private const val KEY_PREFIX = "sp_"

        val tag: String = SpConstant::class.java.simpleName
        private fun getAppContext(): Context = DLApplication.mContext

        /**
         * Re-fetched on every access instead of being held in a field, so each read or write
         * starts from the application context.
         */
        private val prefs: SharedPreferences
            get() = getAppContext().getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)

        // 自动开门开关，按用户ID分别保存
        private var autoopendoorKey = "autoOpenDoor"
        /**
         * Per-user flag: with UserId 42 it reads and writes sp_autoOpenDoor_42; while UserId has
         * never been set it reads 0, so the key ends in _0. A missing entry reads as false.
         */
        var autoOpenDoor: Boolean
            get() {
                val key = KEY_PREFIX + autoopendoorKey + "_" + UserId
                return prefs.getBoolean(key, false)
            }
            set(value) {
                val key = KEY_PREFIX + autoopendoorKey + "_" + UserId
                prefs.edit().putBoolean(key, value).apply()
            }

        // === 便捷委托 ===
        private fun stringProperty(key: String, def: String = ""): ReadWriteProperty<Any, String> =
            PrefDelegate(KEY_PREFIX + key, def)

        /**
         * Each typed factory prefixes the key with sp_ and fixes the default's type, which in turn
         * fixes the getter PrefDelegate calls; reading a key that was stored under a different
         * type makes SharedPreferences throw ClassCastException.
         */
        private fun intProperty(key: String, def: Int = 0): ReadWriteProperty<Any, Int> =
            PrefDelegate(KEY_PREFIX + key, def)

        private fun longProperty(key: String, def: Long = 0): ReadWriteProperty<Any, Long> =
            PrefDelegate(KEY_PREFIX + key, def)

        private fun booleanProperty(key: String, def: Boolean = false): ReadWriteProperty<Any, Boolean> =
            PrefDelegate(KEY_PREFIX + key, def)

        private fun floatProperty(key: String, def: Float = 0f): ReadWriteProperty<Any, Float> =
            PrefDelegate(KEY_PREFIX + key, def)

        /**
         * Unlike the typed factories, passes the key through without the sp_ prefix.
         */
        private fun <T> newProperty(key: String, defaultValue: T): ReadWriteProperty<Any, T> =
            PrefDelegate(key, defaultValue)

        /**
         * Takes the bare name; StringPrefDelegate adds the prefix and hashes it itself.
         */
        private fun newStringDelegate(key: String): StringPrefDelegate =
            StringPrefDelegate(key)

        // 最后报修的房间ID
        fun getLastRepairRoomId(): Int {
            // Per-user like autoOpenDoor; returns 0 when nothing was saved for the current UserId.
            return prefs.getInt(KEY_PREFIX + "lastRepairRoomId" + "_" + UserId, 0)
        }
        fun setLastRepairRoomId(value: Int) {
            prefs.edit().putInt(KEY_PREFIX + "lastRepairRoomId" + "_" + UserId, value).apply()
        }
        //最后访问的房间ID
        fun getLastVisitRoomId(): Int {
            return prefs.getInt(KEY_PREFIX + "lastVisitRoomId" + "_" + UserId, 0)
        }
        fun setLastVisitRoomId(value: Int) {
            prefs.edit().putInt(KEY_PREFIX + "lastVisitRoomId" + "_" + UserId, value).apply()
        }

        /**
         * Backs most properties here; the key arrives already prefixed, and the branch is chosen
         * from default on reads and from value on writes.
         */
        class PrefDelegate<T>(private val key: String, private val default: T) :
            ReadWriteProperty<Any, T> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T {
                return with(PrefsAccessor.prefs) {
                    // Example: a default of 0L matches Long, so getLong(key, 0L) runs. The else
                    // branch reads a string, and the unchecked cast to T is only checked where the
                    // caller uses the result.
                    when (default) {
                        is Long -> getLong(key, default)
                        is String -> getString(key, default)
                        is Int -> getInt(key, default)
                        is Boolean -> getBoolean(key, default)
                        is Float -> getFloat(key, default)
                        else -> getString(key, "")
                    }
                } as T
            }

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
                with(PrefsAccessor.prefs.edit()) {
                    // Types outside the five branches are saved as their toString() text, which
                    // the getter's else branch reads back as a String, not as the original type.
                    when (value) {
                        is Long -> putLong(key, value)
                        is String -> putString(key, value)
                        is Int -> putInt(key, value)
                        is Boolean -> putBoolean(key, value)
                        is Float -> putFloat(key, value)
                        else -> putString(key, value.toString())
                    }.apply()
                }
            }
        }

        // 值以AES加密后保存
        class StringPrefDelegate(private val name: String) : ReadWriteProperty<PrefsAccessor, String> {

            override fun getValue(thisRef: PrefsAccessor, property: KProperty<*>): String {
                // The stored key is the MD5 of sp_ plus the name, recomputed on every read and
                // write, so getter and setter must hash the same string to meet.
                val key = Md5Utils.md5(KEY_PREFIX + name)
                val encrypted = PrefsAccessor.getAppContext()
                    .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                    .getString(key, "")!!
                return try {
                    // An empty stored value is returned unchanged without decrypting; anything
                    // else goes through AesCrypto.
                    if (!encrypted.equals("")) AesCrypto.decrypt(encrypted) else ""
                } catch (e: Exception) {
                    // A value that fails to decrypt is logged and read as empty rather than thrown
                    // to the caller.
                    AppLog.error(PrefsAccessor.tag, "AES解密出错 = ${e.message}")
                    ""
                }
            }

            override fun setValue(thisRef: PrefsAccessor, property: KProperty<*>, value: String) {
                val key = Md5Utils.md5(KEY_PREFIX + name)
                val encrypted = try {
                    // Empty input is stored as the empty string, matching the getter's no-decrypt
                    // case.
                    if (!value.equals("")) AesCrypto.encrypt(value) else ""
                } catch (e: Exception) {
                    // On an encryption failure the empty string is still written below, so the
                    // previously stored value is replaced by empty.
                    AppLog.error(PrefsAccessor.tag, "AES加密出错 = ${e.message}")
                    ""
                }
                PrefsAccessor.getAppContext()
                    .getSharedPreferences(SP_FILE_NAME, Context.MODE_PRIVATE)
                    .edit()
                    .putString(key, encrypted)
                    .apply()
            }
        }

        /**
         * Scoped readers build sp_key, or sp_key_<UserId> when isUserBind is true; for example key
         * x with UserId 7 gives sp_x_7.
         */
        private fun getScopedString(key: String, def: String = "", isUserBind: Boolean = false): String? {
            val fullKey = if (isUserBind) {
                KEY_PREFIX + key + "_" + UserId
            } else {
                KEY_PREFIX + key
            }
            return prefs.getString(fullKey, def)
        }

        private fun getScopedBoolean(key: String, def: Boolean = false, isUserBind: Boolean = false): Boolean {
            val fullKey = if (isUserBind) KEY_PREFIX + key + "_" + UserId else KEY_PREFIX + key
            return prefs.getBoolean(fullKey, def)
        }

        private fun getScopedInt(key: String, def: Int = 0, isUserBind: Boolean = false): Int {
            val fullKey = if (isUserBind) KEY_PREFIX + key + "_" + UserId else KEY_PREFIX + key
            return prefs.getInt(fullKey, def)
        }

        private fun getScopedLong(key: String, def: Long = 0, isUserBind: Boolean = false): Long {
            val fullKey = if (isUserBind) KEY_PREFIX + key + "_" + UserId else KEY_PREFIX + key
            return prefs.getLong(fullKey, def)
        }

        private fun getScopedFloat(key: String, def: Float = 0f, isUserBind: Boolean = false): Float {
            val fullKey = if (isUserBind) KEY_PREFIX + key + "_" + UserId else KEY_PREFIX + key
            return prefs.getFloat(fullKey, def)
        }

        /**
         * Generic form of the scoped readers; the branch follows the runtime type of default, as
         * in PrefDelegate.
         */
        private fun <T> getScopedValue(key: String, default: T, isUserBind: Boolean = false): T {
            val fullKey = if (isUserBind) {
                KEY_PREFIX + key+"_"+UserId
            } else {
                KEY_PREFIX + key
            }
            return when (default) {
                is Long -> prefs.getLong(fullKey, default)
                is String -> prefs.getString(fullKey, default)
                is Int -> prefs.getInt(fullKey, default)
                is Boolean -> prefs.getBoolean(fullKey, default)
                is Float -> prefs.getFloat(fullKey, default)
                else -> prefs.getString(fullKey, "") // 其他类型按字符串读取
            } as T
        }

        /**
         * Write side of getScopedValue; it builds the same key, so a value written with isUserBind
         * true is read back only with isUserBind true and the same UserId.
         */
        private fun <T> putScopedPref(key: String, value: T, isUserBind: Boolean = false) {
            val fullKey = if (isUserBind) {
                KEY_PREFIX + key+"_"+UserId
            } else {
                KEY_PREFIX + key
            }
            with(prefs.edit()) {
                when (value) {
                    is Long -> putLong(fullKey, value)
                    is String -> putString(fullKey, value)
                    is Int -> putInt(fullKey, value)
                    is Boolean -> putBoolean(fullKey, value)
                    is Float -> putFloat(fullKey, value)
                    else -> putString(fullKey, value.toString()) }
                // Called after the when so that every branch, including the toString fallback, is
                // committed.
                apply()
            }
        }

        /**
         * Writes the key exactly as given, without sp_ or a user suffix; read it back with getPref
         * and the same full key.
         */
        private fun <T> putPref(key: String, value: T) {
            with(prefs.edit()) {
                when (value) {
                    is Long -> putLong(key, value)
                    is String -> putString(key, value)
                    is Int -> putInt(key, value)
                    is Boolean -> putBoolean(key, value)
                    is Float -> putFloat(key, value)
                    else -> putString(key, value.toString())
                }
                apply()
            }
        }

        /**
         * Same type dispatch as getScopedValue, but the caller supplies the finished key.
         */
        private fun <T> getPref(fullKey: String, defaultValue: T): T {
            return when (defaultValue) {
                is Long -> prefs.getLong(fullKey, defaultValue)
                is String -> prefs.getString(fullKey, defaultValue)
                is Int -> prefs.getInt(fullKey, defaultValue)
                is Boolean -> prefs.getBoolean(fullKey, defaultValue)
                is Float -> prefs.getFloat(fullKey, defaultValue)
                else -> prefs.getString(fullKey, "") // 其他类型按字符串读取
            } as T
        }

        /**
         * Each backing field holds a delegate instance, and the public property forwards its get
         * and set to it, so every access goes to storage with no cached copy.
         */
        private var _authstringkey_ = stringProperty("authstringkey")
        var Authstringkey by _authstringkey_
        private var _service_ = stringProperty("service")
        var Service by _service_
        //最后一次的用户手机号
        private var  _lastUserPhone_ = stringProperty("lastUserPhone")
        var LastUserPhone by _lastUserPhone_
        //下载地址
        private var _downurl_ = stringProperty("downurl")
        var Downurl by _downurl_
        private var _introduce_ = stringProperty("introduce")
        var Introduce by _introduce_
        private var _privacyConfig_ = booleanProperty("privacyConfig")
        /**
         * Boolean default, so stored with putBoolean and read as false until first written.
         */
        var PrivacyConfig by _privacyConfig_
        private var _downAppUrl_ = stringProperty("downAppUrl")
        var DownAppUrl by _downAppUrl_
        //检查更新时间
        private var _checkUpdateTime_ = longProperty("checkUpdateTime")
        /**
         * Long default, so stored with putLong and read as 0 until first written.
         */
        var CheckUpdateTime by _checkUpdateTime_

        private var _token_ = stringProperty("token")
        var Token by _token_

        //用户ID
        private var _userId_ = intProperty("userId")
        /**
         * Read on every access of the per-user keys above, so changing it switches which user's
         * stored values those accessors return.
         */
        var UserId by _userId_

        //用户信息
        private var _userInfo_ = stringProperty("userInfo")
        var UserInfo by _userInfo_

        //用户身份
        private var _userIdentity_ = intProperty("userIdentity")
        var UserIdentity by _userIdentity_

        //物业信息
        private var _propertyInfos_ = stringProperty("propertyInfos")
        var PropertyInfos by _propertyInfos_

        //默认物业信息
        private var _defaultPropertyInfo_ = stringProperty("defaultPropertyInfo")
        var DefaultPropertyInfo by _defaultPropertyInfo_

        //钥匙信息,加密
        private var _keyInfos_ = newStringDelegate("keyInfos")
        /**
         * Backed by StringPrefDelegate, so it is stored under a hashed key and encrypted, unlike
         * the other strings here.
         */
        var KeyInfos by _keyInfos_

        //apk本地路径
        private var _apkLocalPath_ = stringProperty("apkLocalPath")
        var ApkLocalPath by _apkLocalPath_

        //目标路径 apk文件
        private var _destFileDir_ = stringProperty("destFileDir")
        var DestFileDir by _destFileDir_

        //目标文件名 apk文件
        private var _destFileName_ = stringProperty("destFileName")
        var DestFileName by _destFileName_

        // 最大的开门时间
        private var _maxopendoortimes_ = intProperty("maxOpenDoorCount")
        var MaxOpenDoorTime by _maxopendoortimes_

        // 最大的开门次数
        private var _maxopendoorcount_ = intProperty("maxOpenDoorTimes")
        var MaxOpenDoorCount by _maxopendoorcount_

        //离线开门次数
        private var _openDoorCount_ = intProperty("openDoorCount")
        /**
         * Int default, so it reads 0 until first written.
         */
        var OfflineOpenDoorCount by _openDoorCount_

        //最后更新时间
        private var _lastUpdateTime_ = longProperty("lastUpadateTime")
        /**
         * Long default, so it reads 0 until first written.
         */
        var LastUpdateTime by _lastUpdateTime_
    }
}
