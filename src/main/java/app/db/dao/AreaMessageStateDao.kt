package app.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.SpConstant
import norrira.com.cn.deling.data.db.entity.AreaMessageState

@Dao
interface AreaMessageStateDao {
    /**
     * REPLACE overwrites a row with the same primary key and returns the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(state: AreaMessageState): Long

    /**
     * Returns null when this user has no state row for the message.
     */
    @Query("SELECT * FROM area_message_state WHERE messageId = (:messageId) And userId = (:userId)")
    fun getAreaMessageState(
        messageId: Int,
        userId: Int = SpConstant.ACCESSOR.userId
    ): AreaMessageState?

    @Query("DELETE FROM area_message_state")
    fun deleteAll()
}
