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
