package norrira.com.cn.deling.bean

/**
 * 系统信息
 */
data class SystemInfo(
    /**客服*/
    val service:String,
    /**下载app链接地址*/
    val downurl:String,
    /**APP 定义（了解更多）*/
    val jsonkey:String,
    /**APP 介绍*/
    val introduce:String,
    /**分享 内容*/
    val sharecontent:String,
    /**分享 链接*/
    val shareurl:String,
    /**授权 链接*/
    val grant_url:String,
    /**授权 内容*/
    val grant_content:String
)
