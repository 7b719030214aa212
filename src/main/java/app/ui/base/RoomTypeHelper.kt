/*
 * Sets SpConstant.UserIdentity from the famtype values in a room list.
 */
package app.ui.base

import app.SpConstant
import norrira.com.cn.deling.bean.RoomInfo

class RoomTypeHelper {
    companion object {
        /** 家庭相关****/
        fun saveFamType(data:List<RoomInfo>){
            // The lowest famtype wins regardless of list order: for famtypes [3, 2] the result is
            // 2, while an empty list or one without 1, 2 or 3 gives -1.
            data.firstOrNull {
                it.famtype == 1
            }?.apply {
                SpConstant.UserIdentity = 1
                return
            }
            data.firstOrNull {
                it.famtype == 2
            }?.apply {
                SpConstant.UserIdentity = 2
                return
            }
            data.firstOrNull {
                it.famtype == 3
            }?.apply {
                SpConstant.UserIdentity = 3
                return
            }
            SpConstant.UserIdentity = -1

        }
    }
}
