/*
 * Stores and clears the signed-in user in SpConstant, keeping the whole object as Gson JSON next
 * to separate token, id and identity fields.
 */
package app.ui.base

import app.SpConstant
import norrira.com.cn.deling.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserSessionManager {
    companion object {
        fun saveUser(user: UserInfo) {
            saveUserJson(user)
            SpConstant.Token = user.token
            SpConstant.UserId = user.userId
            // A null identity is stored as -1, the same value RoomTypeHelper writes when no room
            // type matches.
            SpConstant.UserIdentity = user.identity?.toInt()?:-1
        }
 

        fun getUser(): UserInfo {
            val s = SpConstant.UserInfo
            // The anonymous TypeToken supplies UserInfo as the target type for parsing the stored
            // JSON.
            return Gson().fromJson<UserInfo>(s, object : TypeToken<UserInfo>() {}.type)
        }

        fun saveUserJson(user: UserInfo) {
            SpConstant.UserInfo = Gson().toJson(user)
        }

        fun clearUser() {
            SpConstant.Token = ""
            SpConstant.UserInfo = ""
            SpConstant.UserId = 0
            SpConstant.KeyInfos = ""
            SpConstant.PropertyInfos = ""
            SpConstant.DefaultPropertyInfo = ""


        }


    }
}
