package norrira.com.cn.deling.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.SpConstant

@Entity(tableName = "area_message")
data class AreaMessage(@PrimaryKey
                       var messageId: String, var id: Int, var type: Int,
                       var title: String?, var msg: String?, var areaids: String,
                       var areanames: String?, var method: Int, var createtime: String,
                       var sendtime: String, var createman: String?, var read: Int) {
    /**
     * Declared in the body, so it is set from SpConstant.UserId on every construction and
     * left out of equals, hashCode and copy.
     */
    var userId = SpConstant.UserId
}

/**
 * Read-state flags stored as Ints; unread is 0.
 */
const val MessageState_UnRead = 0 //未读
const val MessageState_Readed = 1 //已读

const val PushType_MessageBar = 1 //消息栏
const val PushType_ALL = 2 //全部

const val MessageType_Area = 1   //小区消息
const val MessageType_System = 2  //系统消息
