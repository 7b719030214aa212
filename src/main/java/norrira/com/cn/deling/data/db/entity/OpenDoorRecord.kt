package norrira.com.cn.deling.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.api.RequestParams
import norrira.com.cn.deling.base.DLApplication

/**
 * Defaults are evaluated on each construction: type becomes 1 and version is read through
 * DLApplication.mContext, so the application context must exist first.
 */
@Entity(tableName = "opendoor_record")
data class OpenDoorRecord(var userid: Int, //用户id
                          var name: String, //用户名
                          var phone: String, //用户手机号
                          var opentime: String, //开门时间
                          var pid: String, //大门编号
                          var areaid: Int, //小区id
                          var gateid: Int, //中控id
                          var mode: Int, //开门类型
                          var msg: String,
                          var state: Int, //状态
                          var rssi: Int, //信号强度
                          var type: Int = 1,
                          var version: String = RequestParams.getVersionName(DLApplication.mContext)) {

    /**
     * Left at 0, Room assigns the key on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
