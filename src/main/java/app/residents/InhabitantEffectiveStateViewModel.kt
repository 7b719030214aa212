package app.residents

import android.content.Context
import androidx.lifecycle.MutableLiveData
import api.InhabitantRepository
import norrira.com.cn.deling.bean.InhabitantInfo

/**
 * 居住人列表, 有效 tab (state 1), shown by InhabitantEffectiveStateFragment.
 */
class InhabitantEffectiveStateViewModel(repository: InhabitantRepository) : InhabitantViewModel(repository) {

    /** Position of a row changed in place. */
    val deleteStatus = MutableLiveData<Int?>()

    /** Position of the row that an invalidation took out of the list; null when it was not in it. */
    val cancelAdminStatus = MutableLiveData<Int?>()

    fun fetchInhabitants(context: Context, state: Int) = queryInhabitants(context, state)

    /** The effective tab learns of a removed row through cancelAdminStatus rather than operationResult. */
    override fun removeInhabitant(inhabitant: InhabitantInfo, state: Int, valuetime: String) {
        val list = inhabitants.value?.data
        val position = list?.indexOf(inhabitant) ?: -1
        if (position >= 0) list?.removeAt(position)
        cancelAdminStatus.value = position.takeIf { it >= 0 }
    }
}
