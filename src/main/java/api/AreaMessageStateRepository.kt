/*
 * Reads, saves and clears area message state rows through its DAO and logs each step, with one
 * repository shared across the process.
 */
package api

import app.db.dao.AreaMessageStateDao
import app.util.AppLog
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.AreaMessageState

class AreaMessageStateRepository  private constructor(private val dao: AreaMessageStateDao) {

    /**
     * Returns null when the DAO has no state for that areaId; the result is logged either way.
     */
    fun getState(areaId : Int): AreaMessageState? {
        return dao.getAreaMessageState(areaId).also {
            AppLog.error(AppDatabase.TAG, "小区消息状态 = $it")
        }
    }

    fun add(data: AreaMessageState) =
        dao.insert(data).also {
            AppLog.error(AppDatabase.TAG, "小区消息状态 添加成功 = $data")
        }

    fun clear() =
        dao.deleteAll().also {
            AppLog.error(AppDatabase.TAG, "删除全部小区消息状态成功")
        }

    companion object {

        @Volatile
        private var instance: AreaMessageStateRepository? = null

        /**
         * Only the first dao passed in is kept; later arguments are ignored.
         */
        fun getInstance(dao: AreaMessageStateDao) =
            instance ?: synchronized(this) {
                instance ?: AreaMessageStateRepository(dao).also { instance = it }
            }
    }
}
