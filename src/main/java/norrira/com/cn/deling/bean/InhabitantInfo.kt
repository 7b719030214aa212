package norrira.com.cn.deling.bean

import com.google.gson.annotations.SerializedName
import androidx.room.PrimaryKey

/**
 * 居住申请信息
 * @param applyId Long 申请ID
 * @param roomid Int 房屋ID
 * @param roomname String? 房号
 * @param gateid Int 单元ID
 * @param gatename String? 单元名
 * @param areaid Int 小区ID
 * @param areaname String? 小区名
 * @param userId Int 用户ID
 * @param username String? 申请人姓名
 * @param userphone String 申请人手机号
 * @param famtype Int 申请家庭类型
 * @param applytime String 申请时间
 * @param agreetime String? 同意申请时间
 * @param valuetime String? 生效时间
 * @param userImgUrl String? 申请人图像地址
 * @param state Int 居住状态
 * @param refusetime String? 拒绝时间(如果已拒绝)
 * @param refuseContent String? 拒绝原因(如果已拒绝)
 */
data class InhabitantInfo(@SerializedName("id") @PrimaryKey var applyId: Long,
                          var roomid: Int,
                          var roomname: String?,
                          var gateid: Int,
                          var gatename: String?,
                          var areaid: Int,
                          var areaname: String?,
                          var userId: Int,
                          var username: String?,
                          var userphone: String,
                          var famtype: Int,
                          var applytime: String,
                          var agreetime: String?,
                          var valuetime: String?,
                          var userImgUrl: String?,
                          var state: Int,
                          var refusetime: String?,
                          @SerializedName("content") var refuseContent: String?)

/**
 * Codes 0 to 3 must stay distinct, since a reused value would merge two states.
 */
const val InhabitantState_Process = 0
const val InhabitantState_Effective = 1
const val InhabitantState_Refuse = 2

const val InhabitantState_Invalid = 3
/**
 * 自动同意
 */
const val InhabitantAuto_Argee = 1
/**
 * 自动拒绝
 */
const val InhabitantAuto_Refuse = 2
