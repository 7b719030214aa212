/*
 * Defers the real content: onCreateView inflates only a shell holding a ViewStub, and onStart
 * replaces the stub with the getLayoutId layout, then runs bindViews, bindEvents, initView,
 * loadData and setListeners on it. Later onStart calls find the stub gone and skip setup; a
 * recreated view brings a fresh stub, so setup runs again.
 */
package app.ui.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.AppLog
import app.util.ToastUtils
import norrira.com.cn.deling.R

/**
 * 懒加载Fragment：在onStart时通过ViewStub加载实际布局
 */
abstract class LazyViewStubFragment : Fragment() {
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

    /**
     * 设置监听器
     */
    abstract fun setListeners()

    /**
     * ViewStub已不在视图树中（已加载）时返回true
     */
    fun isStubInflated(): Boolean {
        // After inflate the stub leaves the view tree, so the lookup yields null or a parentless
        // stub, and both count as inflated.
        val stub: ViewStub? = requireView().findViewById(R.id.mViewStub)
        return stub == null || stub.parent == null
    }

    /**
     * 加载数据
     */
    abstract fun loadData()
    fun showLoadingDialog() {
        if (this.activity is BaseLoadingActivity){
            (this.activity as BaseLoadingActivity).showLoadingDialog()
        }

    }

    /**
     * 获取Fragment的布局ID
     * 子类需要提供布局资源ID
     */
    abstract fun getLayoutId(): Int


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Return the inflated view immediately
        val rootView = inflater.inflate(R.layout.lazy_viewstub_fragment, container, false)
        return rootView
    }
    fun showMessage(message:String){
        ToastUtils.showToast(this.activity as Context,message)

    }


    override fun onStart() {
        super.onStart()
        val stub: ViewStub? = requireView().findViewById(R.id.mViewStub)
        // The parent check limits setup to once per view, since onStart fires again each time the
        // fragment comes back to the foreground.
        if (stub != null && stub.parent != null){
            AppLog.error(TAG,"ViewStub初始化")
            // layoutResource has to be set before inflate(), which returns the root of the new
            // layout that the subclass hooks receive.
            stub.layoutResource = getLayoutId()
            val rootView = stub.inflate()
            bindViews(rootView)
            bindEvents(rootView)
            initView()
            loadData()
            setListeners()

        }
    }

    /**
     * 初始化视图VM组件
     */
    abstract fun initView()

    /**
     * Returns a color resource id; 0 keeps the shell's own background, because only non-zero
     * values reach ContextCompat.getColor.
     */
    open fun getBackgroundColor():Int =0

    /**
     * 事件绑定
     */
    abstract fun bindEvents(view: View)

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backgroundColor = getBackgroundColor()
        // getCachedView finds the shell here because the fragment's root view is already set when
        // onViewCreated runs.
        if (backgroundColor != 0){
            (getCachedView(R.id.lazy_fragment_layout) as FrameLayout).setBackgroundColor(ContextCompat.getColor(activity!!,backgroundColor))
        }

    }
    /**
     * 获取缓存的View
     * @param id View的资源ID
     * @return 缓存的View，Fragment尚无根视图时为null
     */
    open fun getCachedView(id:Int):View?{
        if (viewCache == null) {
            viewCache = HashMap()
        }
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

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
    companion object {
        private val TAG = LazyViewStubFragment::class.java.simpleName
    }
}
