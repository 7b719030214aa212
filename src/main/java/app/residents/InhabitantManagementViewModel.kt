/*
 * Coordinates the four review-state tabs of the resident management screen: tabTitles fixes their
 * order, and notifyTabVisible turns a tab index into a refresh signal on the matching LiveData.
 * Tab fragments observe these signals to reload their lists, so indexes 0 to 3 must line up with
 * processSignal, effectiveSignal, invalidSignal and refuseSignal in that order.
 */
package app.residents

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.ui.base.LazyViewStubFragment
import norrira.com.cn.deling.R

/**
 *
 * 用于控制各个标签的初始化
 *
 * 切换到标签时，即可显示出该标签界面
 *
 * 加载标签界面数据
 */
class InhabitantManagementViewModel : ViewModel() {

    /**
     * Positions here are the tab indexes handled in notifyTabVisible: 0 in review, 1 effective, 2
     * invalid, 3 refused.
     */
    val tabTitles = arrayOf(R.string.processText, R.string.effectiveText,  R.string.invalidText,R.string.refuseText)//标签名称列表

    val tabIndex = MutableLiveData<Int>()

    /**
     * 刷新有效
     */
    val effectiveSignal = MutableLiveData<Boolean>()

    /**
     * 刷新审核中
     */
    val processSignal = MutableLiveData<Boolean>()
    /**
     * 刷新无效
     */
    val invalidSignal = MutableLiveData<Boolean>()
    /**
     * 刷新拒绝
     */
    val refuseSignal = MutableLiveData<Boolean>()

    /**
     * 切换标签时调用
     *
     * 审核中标签总是发出刷新信号，其他标签仅在界面已生成时发出（未生成的标签加载时自会读取数据）
     */
    fun notifyTabVisible(index: Int, fragments: ArrayList<Fragment>){
        // Guards fragments[index]: with, say, three fragments for four titles nothing is posted,
        // so no index error can occur.
        if(fragments.size < tabTitles.size) return
        // A fragment of another type gets no signal, and an index outside 0 to 3 posts nothing.
        when(index){
            // postValue may be called off the main thread, and several posts made before delivery
            // reach observers only once.
            0 -> processSignal.postValue(true)
            1 -> {
                val fragment = fragments[index]
                if(fragment is LazyViewStubFragment){
                    val isNotInit = fragment.isStubNotInflated
                    if(!isNotInit) effectiveSignal.postValue(true)
                }
            }
            2 -> {
                val fragment = fragments[index]
                if(fragment is LazyViewStubFragment){
                    val isNotInit = fragment.isStubNotInflated
                    if(!isNotInit) invalidSignal.postValue(true)
                }
            }
            3 -> {
                val fragment = fragments[index]
                if(fragment is LazyViewStubFragment){
                    val isNotInit = fragment.isStubNotInflated
                    if(!isNotInit) refuseSignal.postValue(true)
                }
            }
        }
    }
}

/** A tab whose layout is not inflated yet loads its list when it inflates it. */
private val LazyViewStubFragment.isStubNotInflated: Boolean
    get() = !isStubInflated()
