package app.ui.base

import app.SpConstant
import norrira.com.cn.deling.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class UserSessionManager {
    companion object {
        fun saveUser(user: UserInfo) {
            saveUserJson(user)
            SpConstant.ACCESSOR.token = user.token
            SpConstant.ACCESSOR.userId = user.userId
            // A null identity is stored as -1, the same value RoomTypeHelper writes when no
            // famtype matches.
            SpConstant.ACCESSOR.userIdentity = user.identity?.toInt()?:-1
        }
 

        fun getUser(): UserInfo {
            val s = SpConstant.ACCESSOR.userInfo3
            return Gson().fromJson<UserInfo>(s, object : TypeToken<UserInfo>() {}.type)
        }

        fun saveUserJson(user: UserInfo) {
            SpConstant.ACCESSOR.userInfo = Gson().toJson(user)
        }

        /**
         * This resets the token, user JSON, userId and the key and property data; userIdentity is
         * left as it was.
         */
        fun clearUser() {
            SpConstant.ACCESSOR.token = ""
            SpConstant.ACCESSOR.userInfo = ""
            SpConstant.ACCESSOR.userId = 0
            SpConstant.ACCESSOR.keyInfos = ""
            SpConstant.ACCESSOR.propertyInfos = ""
            SpConstant.ACCESSOR.defaultPropertyInfo = ""


        }


    }
}
