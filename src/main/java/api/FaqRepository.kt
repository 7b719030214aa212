/*
 * Thin layer over the FAQ DAO that counts, lists, observes, searches, bulk-inserts and clears FAQ
 * entries, with a lazily created shared instance.
 */
package api

import androidx.lifecycle.LiveData
import app.db.dao.FaqDao
import norrira.com.cn.deling.data.db.entity.FAQInfo

class FaqRepository private constructor(private val dao: FaqDao) {

    fun getCount(): Int = dao.count()

    fun getAll(): List<FAQInfo> = dao.getAll()

    /**
     * LiveData variant of getAll, for callers that observe the list rather than read it once.
     */
    fun getLiveAll(): LiveData<List<FAQInfo>> = dao.getAllLive()

    fun search(key: String) = dao.searchByQuestion(key)

    fun addAll(datas: List<FAQInfo>) = dao.insertAll(datas)

    fun clear() = dao.deleteAll()

    companion object {

        @Volatile
        private var instance: FaqRepository? = null

        fun getInstance(dao: FaqDao) =
            instance ?: synchronized(this) {
                instance ?: FaqRepository(dao).also { instance = it }
            }
    }
}
