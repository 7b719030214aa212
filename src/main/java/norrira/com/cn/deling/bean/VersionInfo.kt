package norrira.com.cn.deling.bean

/**
 * app信息
 */
data class VersionInfo(
    var id:Int,
    /**系统的简称*/
    var os: String,
    /**下载链接*/
    var address:String,
    /**app类型*/
    var apptype:Int?,
    /**最新版本*/
    var lastestversion:String?,
    /**最小版本*/
    var lowestversion:String?,
    /**app更新标题*/
    var title:String?,
    /**app新版本信息*/
    var msg:String?
)
