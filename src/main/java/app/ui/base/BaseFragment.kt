/*
 * Gives fragments a fixed setup sequence: subclasses build the root in createView, then
 * onViewCreated runs bindViews, setListeners, bindEvents and loadData in that order.
 * Loading-dialog calls go to the host activity only when it is a BaseLoadingActivity. Views looked
 * up by id are memoised in viewCache until onDestroyView empties it.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.util.ToastUtils

/**
 * Fragment基类，规范Fragment生命周期
 * 统一处理基础逻辑和UI显示
 */
abstract class BaseFragment : Fragment() {

    /**
     * Created lazily by getCachedView; a null entry is looked up again on the next call rather
     * than treated as final.
     */
    var viewCache: HashMap<Int, View?>? = null

    /**
     * 初始化视图组件
     */
    abstract fun bindViews(view: View)


    fun dismissLoadingDialog() {
        if (this.activity is BaseLoadingActivity){
            (this.activity as BaseLoadingActivity).dismissLoadingDialog()
        }
    }
    fun showLoadingDialog() {
        if (this.activity is BaseLoadingActivity){
            (this.activity as BaseLoadingActivity).showLoadingDialog()
        }

    }

    /**
     * 设置监听器
     */
    abstract fun setListeners(view: View)

    /**
     * 事件绑定
     */
    abstract fun bindEvents()

    /**
     * 加载初始数据
     */
    abstract fun loadData()

    /**
     * 创建View
     */

    abstract fun createView(inflater: LayoutInflater, container: ViewGroup?):View
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return createView(inflater,container)
    }
    fun showMessage(message:String){
        ToastUtils.showToast(this.activity as Context,message)

    }
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setListeners(view)
        bindEvents()
        loadData()
    }
    /**
     * 获取缓存的View
     * @param id View的资源ID
     * @return 缓存的View，Fragment尚无根视图时为null
     */
    open fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // Example: the first call for an id misses, searches the root view and stores the result;
        // a second call returns the stored reference without searching.
        var view = viewCache!![id]
        if (view == null) {
            // Before onCreateView or after onDestroyView there is no root, so null is returned and
            // nothing is cached.
            val rootView = this.view ?: return null
            view = rootView.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 清除视图缓存
     * 在Fragment销毁视图时调用
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
