/*
 * Declares the Room database over five entity tables, with one abstract DAO getter per table that
 * Room implements. Callers reach DAOs through the lazily created process-wide instance returned by
 * getDatabase, so every caller shares one database connection pool.
 */
package norrira.com.cn.deling.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.dao.AreaMessageDao
import app.db.dao.AreaMessageStateDao
import app.db.dao.FaqDao
import app.db.dao.OpenDoorRecordDao
import app.db.dao.RecentKeyInfoDao
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.data.db.entity.AreaMessageState
import norrira.com.cn.deling.data.db.entity.FAQInfo
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo

@Database(
    entities = [
        OpenDoorRecord::class,
        AreaMessage::class,
        AreaMessageState::class,
        FAQInfo::class,
        RecentKeyInfo::class
    ], version = 17
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun getAreaMessageDao(): AreaMessageDao

    abstract fun getAreaMessageStateDao(): AreaMessageStateDao

    abstract fun getFaqDao(): FaqDao

    abstract fun getOpenDoorRecordDao(): OpenDoorRecordDao

    abstract fun getRecentKeyInfoDao(): RecentKeyInfoDao

    companion object {
        @JvmStatic
        val TAG: String = "DatabaseTAG"

        @Volatile
        private var instance: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            var tmp = instance
            if (tmp != null) {
                return tmp
            }

            synchronized(this) {
                tmp = instance
                return if (tmp == null) {
                    tmp = buildDatabase(context)
                    instance = tmp
                    tmp!!
                } else {
                    tmp!!
                }
            }
        }

        /**
         * Because of fallbackToDestructiveMigration, a schema version change with no registered
         * migration drops and recreates all tables, so stored records are lost.
         */
        private fun buildDatabase(context: Context): AppDatabase {
            var appDatabase: AppDatabase = Room.databaseBuilder(
                context,
                AppDatabase::class.java, "delingproperty-db"
            ).fallbackToDestructiveMigration().build()
            return appDatabase
        }
    }
}
