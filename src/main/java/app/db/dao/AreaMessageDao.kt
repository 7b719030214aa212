package app.db.dao

import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import app.SpConstant
import norrira.com.cn.deling.data.db.entity.AreaMessage

@Dao
interface AreaMessageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(area: AreaMessage) : Long

    /**
     * Newest first by sendtime. The default userId is read from SpConstant.ACCESSOR.userId on each
     * call, not fixed when the DAO is built.
     */
    @Query("SELECT * FROM area_message WHERE userId = (:userId) ORDER BY sendtime desc")
    fun getAreaMessageDataSource(userId: Int = SpConstant.ACCESSOR.userId): DataSource.Factory<@JvmSuppressWildcards Int, @JvmSuppressWildcards AreaMessage>

    /**
     * Clears rows for every user, unlike the queries here, which filter by userId.
     */
    @Query("DELETE FROM area_message")
    fun deleteAll()

    @Query("SELECT Count(1) FROM area_message WHERE userId = (:userId)")
    fun getStateDataCount( userId: Int = SpConstant.ACCESSOR.userId): Int

    /**
     * Returns rows for all users, unfiltered and unordered.
     */
    @Query("SELECT * FROM area_message")
    fun getAllAreaMessages(): List<AreaMessage>
}
