package app.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import app.SpConstant
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo

@Dao
interface RecentKeyInfoDao {
    /**
     * Reads across all users, and without an ORDER BY, SQLite decides which row comes back.
     */
    @Query("SELECT * FROM recent_keyinfo limit 1")
    fun getLatestKeyInfo(): RecentKeyInfo?

    @Query("SELECT * FROM recent_keyinfo WHERE userId = (:userId) ORDER BY openDoorTime desc")
    fun getRecentKeyInfos(userId: Int = SpConstant.ACCESSOR.userId): List<RecentKeyInfo>

    @Query("SELECT Count(1) FROM recent_keyinfo WHERE userId = (:userId)")
    fun getRecentKeyInfosCount(userId: Int = SpConstant.ACCESSOR.userId): Int

    /**
     * Spans all users, newest first. The LiveData emits again whenever recent_keyinfo changes.
     */
    @Query("SELECT * FROM recent_keyinfo ORDER BY openDoorTime desc")
    fun getRecentKeyInfoLiveData(): LiveData<List<RecentKeyInfo>>

    @Delete
    fun delete(recentKeyInfo: RecentKeyInfo)

    @Update
    fun update(recentKeyInfo: RecentKeyInfo)

    /**
     * By default this deletes only the current user's rows, unlike deleteAll in the area message
     * DAOs.
     */
    @Query("DELETE FROM recent_keyinfo WHERE userId = (:userId)")
    fun deleteAll(userId: Int = SpConstant.ACCESSOR.userId)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(recentKeyInfo: RecentKeyInfo)

    /**
     * Each row that collides on its primary key replaces the stored one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(recentKeyInfos: List<RecentKeyInfo>)
}
