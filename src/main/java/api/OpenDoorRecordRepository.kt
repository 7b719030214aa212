/*
 * Gives logged access to locally stored door-open records: reads are scoped to the current user
 * id, inserts and deletes go straight to OpenDoorRecordDao, and each operation writes a log entry
 * under the database tag.
 */
package api

import app.db.dao.OpenDoorRecordDao
import app.SpConstant
import app.util.AppLog
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.OpenDoorRecord

class OpenDoorRecordRepository private constructor(private val openDoorRecordDao: OpenDoorRecordDao) {

    fun getAllRecords() : List<OpenDoorRecord> {
        // Records are filtered by SpConstant.UserId as read at call time.
        val records = openDoorRecordDao.getByUserId(SpConstant.UserId)
        AppLog.info(AppDatabase.TAG, "获取用户id为${SpConstant.UserId}的开门记录 = $records")
        return records
    }

    /**
     * Returns the insert method's result as-is and logs the record only after the insert returns.
     */
    fun addRecord(record: OpenDoorRecord) : Long {
        val result = openDoorRecordDao.insert(record)
        AppLog.info(AppDatabase.TAG, "开门记录添加成功 = $record")
        return result
    }

    /**
     * All records go to the DAO in one delete call, and each one is then logged separately.
     */
    fun deleteRecords(vararg records: OpenDoorRecord) {
        openDoorRecordDao.delete(*records)
        records.forEach {
            AppLog.info(AppDatabase.TAG, "删除记录添加成功 = $it")
        }
    }

    companion object {
        @Volatile
        private var instance: OpenDoorRecordRepository? = null

        /**
         * The DAO is used only by the call that creates the instance; later calls return the
         * existing repository and ignore the DAO they pass.
         */
        fun getInstance(
            openDoorRecordDao: OpenDoorRecordDao
        ) = instance ?: synchronized(this) {
            instance ?: OpenDoorRecordRepository(openDoorRecordDao).also { instance = it }
        }
    }
}
