/*
 * Base ViewModel for one resident list: it loads applications of a given state and submits review
 * decisions through the repository, publishing each outcome in LiveData. queryInhabitants fills
 * inhabitants, while submitInhabitantChange marks operationResult as loading and, on return code
 * 200200, removes the row from the loaded list and posts the new state to inhabitantState so
 * another tab can refresh. Return code 200501 in either call opens the login page, and other codes
 * raise an exception inside onSuccess. Subclasses may override removeInhabitant.
 */
package app.residents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.InhabitantRepository
import app.SpConstant
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.InhabitantInfo

/**
 * 用于居住人列表与操作相关的viewModel
 *
 * 读取居住人/租客列表，提交居住人审批结果
 */
abstract class InhabitantViewModel
    (val repository: InhabitantRepository) : ViewModel() {

    // Holds the loaded list; removeInhabitant deletes rows from its data in place rather than
    // posting a new list.
    val inhabitants = MutableLiveData<Resource<ArrayList<InhabitantInfo>>>()

    // Carries the removed row position on success, or the loading, cancelled or error state of a
    // review.
    val operationResult = MutableLiveData<Resource<Int>>()

    val inhabitantState = MutableLiveData<Int>()


    /**
     * 获取居民信息
     * state：居住人状态  0审核中，1有效，2无效，3拒绝
     */
    fun queryInhabitants(context: Context, state: Int){
        launchRequest(
            {
                val params = mapOf(
                    "userId" to SpConstant.UserId,
                    "state" to state
                )
                val body = ApiConfig.buildRequestJson(params)
                repository.getInhabitants(body)
            },
            onSuccess = { response->
                when (response.returncode) {
                    200200 -> {
                        // A null body and an empty body both become a success without data, so
                        // observers see a single empty case.
                        val list = response.body as ArrayList<InhabitantInfo>?
                        if (list.isNullOrEmpty()) {
                            inhabitants.value = Resource.success()
                        } else {
                            inhabitants.value = Resource.success(list)
                        }
                    }
                    200501 -> {
                        inhabitants.value = Resource.warning(response.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                    // 其他返回码按异常处理
                    else -> throw Exception("")
                }
            },
            onError =  { inhabitants.value = Resource.error(it) }
        )
    }

    /**
     * 审核居住人
     */
    fun submitInhabitantChange(context: Context, inhabitant: InhabitantInfo, state: Int, valuetime: String){
        launchRequest(
            {
                val params = mapOf(
                    "applysId" to inhabitant.applyId,
                    "userId" to SpConstant.UserId,
                    "areaId" to inhabitant.areaid,
                    "state" to state,
                    "valuetime" to valuetime
                )

                val body = ApiConfig.buildRequestJson(params)
                repository.manageResident(body)
            },
            onStart = { operationResult.value = Resource.loading() },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        // The row is removed first, and postStateChange still reads
                        // inhabitant.state, the state before this decision, since nothing here
                        // changes the object.
                        removeInhabitant(inhabitant, state, valuetime)
                        postStateChange(inhabitant, state)
                    }
                    // 200500 ends the operation as cancelled with the server message and leaves
                    // the list untouched.
                    200500 -> operationResult.value = Resource.cancelled(response.returnmessage)
                    200501 -> {
                        operationResult.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                    // 其他返回码按异常处理
                    else -> throw Exception("")
                }
            },
            onError =  { operationResult.value = Resource.error(it) }
        )
    }


    // 操作成功后删除列表中的居住人
    open fun removeInhabitant(inhabitant: InhabitantInfo, state: Int, valuetime: String){
        inhabitants.value?.data?.let {
            // Matches by InhabitantInfo equality; for instance, the third row gives position 2,
            // which is posted as success(2).
            val position = it.indexOf(inhabitant)
            // A row no longer in the list (reloaded meanwhile) is not removed; the loading ends.
            if (position < 0) return@let operationResult.setValue(Resource.success())
            it.removeAt(position)
            operationResult.value = Resource.success(position)
        }
    }

    /**
     * 处理居住人状态更改
     */
    fun postStateChange(inhabitant: InhabitantInfo, newState: Int){
        // Only these moves post a value, and it always equals newState: 0→1, 0→2, 1→3, 2→1, 3→1.
        // Any other pair, such as 1→1, posts nothing.
        when(inhabitant.state){
            // 审核中-> 变有效/无效
            0 -> when(newState){
                // An application in review (state 0) approved with newState 1 posts 1 to
                // inhabitantState.
                1 -> inhabitantState.value = 1
                2 -> inhabitantState.value = 2
            }
            1 -> if(newState == 3) inhabitantState.value = 3
            // An invalid or refused resident reinstated as effective posts 1.
            2, 3 -> if(newState == 1)
                inhabitantState.value = 1
        }
    }
}
