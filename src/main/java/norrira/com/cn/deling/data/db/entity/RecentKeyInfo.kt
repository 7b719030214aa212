/*
 * Defines the Room row for a recently used key, stored by pid with the KeyInfo columns embedded
 * under a "dl_" prefix, and syncs a freshly fetched key list into that table. saveRecentKeyInfos
 * runs in the ViewModel's error-handling coroutine: it reads the stored rows, keeps each matching
 * key's openDoorTime, adds unseen keys with time 0, then rewrites the table.
 */
package norrira.com.cn.deling.data.db.entity

import androidx.lifecycle.ViewModel
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import api.RecentKeyRepository
import app.SpConstant
import app.launch.launchWithErrorHandler
import com.dl.bluelock.bean.KeyInfo

@Entity(tableName = "recent_keyinfo")
data class RecentKeyInfo(
    @PrimaryKey var pid: String,
    var openDoorTime: Long = 0,
    var userId: Int = SpConstant.UserId,
    @Embedded(prefix = "dl_") var keyinfo: KeyInfo
) {

    companion object {

        /**
         * 把获取到的钥匙列表转换为最近使用列表, 同时维护本地打开时间
         */
        fun keyInfoToRecentKeyInfo(keyinfo: KeyInfo, openDoorTime: Long = 0): RecentKeyInfo {
            // userId is not passed, so it takes SpConstant.UserId at the moment the row is built.
            return RecentKeyInfo(keyinfo.pid ?: "", openDoorTime, keyinfo = keyinfo)
        }

        /**
         * 更新$recentKeyInfoRepository 钥匙列表
         * @param data 获取到的钥匙列表
         * @param viewModel 运行数据库操作的 ViewModel
         * @param recentKeyInfoRepository 数据库操作对象
         */
        fun saveRecentKeyInfos(
            data: ArrayList<KeyInfo>?, viewModel: ViewModel,
            recentKeyInfoRepository: RecentKeyRepository
        ) {
            if (data.isNullOrEmpty()) {
                viewModel.launchWithErrorHandler {
                    val recentKeyInfoList = recentKeyInfoRepository.getRecentKeys()
                    if (recentKeyInfoList.size == 0) {
                        // 获取到的钥匙列表为空，数据表为空，则查询最近一条钥匙，维护最近一次打开
                        val keyInfo = recentKeyInfoRepository.getLatestKey()
                        keyInfo?.let {
                            recentKeyInfoRepository.updateKey(it)
                        }
                    } else {
                        // 获取到钥匙列表为空，数据表不为空，则清空表
                        recentKeyInfoRepository.clearKeys()
                    }
                }
                // Returning here stops the merge below from running for a null or empty list.
                return
            }
            viewModel.launchWithErrorHandler {
                val entityList = ArrayList<RecentKeyInfo>()
                // Example: stored rows {A: 500} and fetched [A, B] give A with time 500 here, then
                // B with time 0 added below.
                recentKeyInfoRepository.getRecentKeys().forEach { recentKeyInfo ->
                    data.forEach { keyInfo ->
                        if (keyInfo.pid == recentKeyInfo.pid) {
                            // 遍历数据库, 获取到的key 和 数据库key 进行匹配.
                            // 匹配成功 -> 为该钥匙添加打开时间,该钥匙已存在数据库, 不会被覆盖了。
                            entityList.add(keyInfoToRecentKeyInfo(keyInfo, recentKeyInfo.openDoorTime))
                        }
                    }
                }
                //如果获取到的钥匙没有在$entityList找到, 则表示为新的钥匙,转为数据库对象.
                data.forEach { keyInfo ->
                    if (entityList.none { it.pid == keyInfo.pid }) {
                        // The fetched KeyInfo replaces the stored one, so only openDoorTime
                        // survives from the database row.
                        entityList.add(keyInfoToRecentKeyInfo(keyInfo))
                    }
                }

                // Clearing first drops rows whose pid is no longer in the fetched list before the
                // merged list is saved.
                recentKeyInfoRepository.clearKeys()
                recentKeyInfoRepository.saveAll(entityList)
            }
        }
    }
}
