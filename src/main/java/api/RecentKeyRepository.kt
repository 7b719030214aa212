/*
 * Thin pass-through over RecentKeyInfoDao for recently used keys: lookups, counts, saves, updates
 * and deletes go to the DAO unchanged, and the DAO's recentKeyInfoLiveData property is returned
 * as-is beside the one-shot queries.
 */
package api

import app.db.dao.RecentKeyInfoDao
import norrira.com.cn.deling.data.db.entity.RecentKeyInfo

class RecentKeyRepository private constructor(private val recentKeyDao: RecentKeyInfoDao) {

    fun getLatestKey() = recentKeyDao.getLatestKeyInfo()

    fun getRecentKeysLive() = recentKeyDao.recentKeyInfoLiveData

    fun getRecentKeys() = recentKeyDao.getRecentKeyInfos()

    fun getRecentKeyCount() = recentKeyDao.getRecentKeyInfosCount()

    /**
     * The whole list goes to the DAO in a single insertAll call rather than one insert per key.
     */
    fun saveAll(recentKeyList: ArrayList<RecentKeyInfo>) = recentKeyDao.insertAll(recentKeyList)

    fun saveKey(recentKeyInfo: RecentKeyInfo) = recentKeyDao.insert(recentKeyInfo)

    fun updateKey(recentKeyInfo: RecentKeyInfo) = recentKeyDao.update(recentKeyInfo)

    fun removeKey(recentKeyInfo: RecentKeyInfo) = recentKeyDao.delete(recentKeyInfo)

    fun clearKeys() = recentKeyDao.deleteAll()

    companion object {
        @Volatile
        private var instance: RecentKeyRepository? = null

        // Only the first caller's DAO is kept, so every later call gets the repository bound to
        // that first DAO.
        fun getInstance(recentKeyDao: RecentKeyInfoDao) =
            instance ?: synchronized(this) {
                instance ?: RecentKeyRepository(recentKeyDao).also { instance = it }
            }
    }
}
