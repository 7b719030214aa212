/*
 * Stores area messages in the local database through its DAO and logs each read, insert and clear.
 */
package api

import app.SpConstant
import app.db.dao.AreaMessageDao
import app.util.AppLog
import norrira.com.cn.deling.data.db.AppDatabase
import norrira.com.cn.deling.data.db.entity.AreaMessage

class AreaMessageRepository private constructor(private val dao: AreaMessageDao) {

    fun getCount(): Int = dao.getStateDataCount()

    fun getPagedSource() = dao.getAreaMessageDataSource()

    fun getAll(): List<AreaMessage> =
        dao.getAllAreaMessages().also {
            AppLog.error(AppDatabase.TAG, "小区消息 = $it")
        }

    /**
     * Sets userId to SpConstant.UserId on the passed object itself, before the insert.
     */
    fun add(data: AreaMessage) =
        dao.insert(data.also { it.userId = SpConstant.UserId }).also {
            AppLog.error(AppDatabase.TAG, "小区消息添加成功 = $data")
        }

    fun clear() =
        dao.deleteAll().also {
            AppLog.error(AppDatabase.TAG, "删除全部小区消息成功")
        }

    companion object {

        @Volatile
        private var instance: AreaMessageRepository? = null

        /**
         * The dao is used only when the repository is first created; later calls return the
         * existing repository and ignore their argument.
         */
        fun getInstance(dao: AreaMessageDao) =
            instance ?: synchronized(this) {
                instance ?: AreaMessageRepository(dao).also { instance = it }
            }
    }
}
