package norrira.com.cn.deling.bean

/**
 * Codes stored in UserInfo.gender; a null gender matches neither constant.
 */
const val  UserSex_Man = 1
const val  UserSex_Woman = 2

/**
 * 用户信息
 */
data class UserInfo(
    /**用户ID*/
    var userId:Int,
    /**昵称*/
    var name:String?,
    /**手机号码*/
    var phone:String,
    /**用户token*/
    var token:String,
    /**头像链接*/
    var imgurl:String?,
    /**授权码*/
    var password:String,
    /**性别*/
    var gender:Int?,
    /**认证*/
    var identity: String?,
    /**默认*/
    var defaulted:String?
)
