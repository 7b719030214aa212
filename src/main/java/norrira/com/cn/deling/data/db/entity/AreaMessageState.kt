/*
 * Room entity pairing an integer message id with a user id, which defaults to SpConstant.UserId
 * when constructed.
 */
package norrira.com.cn.deling.data.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import app.SpConstant

@Entity(tableName = "area_message_state")
data class AreaMessageState(var messageId: Int,
                            var userId: Int = SpConstant.UserId) {

    /**
     * Room treats 0 as unset with autoGenerate, so inserting a new row assigns a fresh id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
