/*
 * Inflates the layout named by getLayoutId, then onViewCreated calls bindViews, bindEvents,
 * initView, loadData and setListeners in that order, so listeners are attached only after data
 * loading has started. Loading-dialog calls are forwarded to the host only when it is a
 * BaseLoadingActivity, and toasts use the host as context. Views found by id are memoised in
 * viewCache until onDestroyView clears it.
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
 * 通过布局ID创建视图的Fragment基类
 */
abstract class BaseInflateFragment : Fragment() {
    var viewCache: HashMap<Int, View?>? = null

    /**
     * 获取Fragment的布局ID
     * 子类需要提供布局资源ID
     */
    abstract fun getLayoutId(): Int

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
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Return the inflated view immediately
        return inflater.inflate(getLayoutId(), container, false)
    }
    fun showMessage(message:String){
        ToastUtils.showToast(this.activity as Context,message)

    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindEvents(view)
        initView()
        loadData()
        setListeners()
    }

    /**
     * 设置事件监听器
     */
    abstract fun setListeners()

    /**
     * 初始化视图VM组件
     */
    abstract fun initView()

    /**
     * 加载数据
     */
    abstract fun loadData()

    /**
     * 初始化视图组件
     */
    abstract fun bindViews(view: View)


    /**
     * 事件绑定
     */
    abstract fun bindEvents(view: View)

    /**
     * 获取缓存的View
     * @param id View的资源ID
     * @return 缓存的View，Fragment尚无根视图时为null
     */
    open fun getCachedView(id:Int):View?{
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A null entry, whether absent or left by an earlier failed lookup, leads to a fresh
        // findViewById under the current root.
        var view = viewCache!![id]
        if (view == null) {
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

    /**
     * Clearing after the view is destroyed keeps references to the old view tree from being handed
     * out once a new one is built.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
