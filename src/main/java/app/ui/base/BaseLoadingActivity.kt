package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.util.ToastUtils
import norrira.com.cn.deling.R
import ui.dialog.LoadingDialog

abstract class BaseLoadingActivity  : AppCompatActivity() {


    @Volatile
    private var loadingDialog: LoadingDialog? = null

    private var viewCache: HashMap<Int, View?>? = null

    companion object {
        var TAG = "LoadingDialog"
    }

    fun showLoadingDialog(){
        // One dialog at a time, so dismissLoadingDialog reaches the dialog of every call.
        if (loadingDialog != null) return
        val dialog = LoadingDialog()
        dialog.show(supportFragmentManager, TAG)
        loadingDialog = dialog
    }

    fun showMessage(message:String){
        ToastUtils.showToast(this,message)

    }

    /**
     * The hooks always run in this order: intent, view, data, listener, observer, input, other, config. Intent
     * arguments are therefore read before any view or data setup.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initIntent()
        ActivityStack.addActivity(this)
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        initView()
        initData()
        initListener()
        initObserver()
        initInput()
        initOther()
        initConfig()
    }

    public override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivity(this)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        dismissLoadingDialog()

    }

    fun dismissLoadingDialog() {
        // Also when the dialog is not shown yet (a fast reply) or the state is saved; not once the
        // activity is destroyed, which took the dialog with it and left it no fragment manager.
        if (!isDestroyed) loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }


    /**
     * 初始化View控件
     */
    open fun initView() {}
    /**
     * 设置监听
     */
    open fun initListener() {}
    /**
     * 获取Intent携带的参数
     */
    open fun initIntent() {}

    /**
     * 获取缓存的View
     * @param id View的资源ID
     * @return 缓存的View
     */
    open fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing view is stored as null, so findViewById runs again on every later call for
        // that id.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    /**
     * 清除视图缓存
     */
    open fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * 初始化其它
     */
    open fun initOther() {}


    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 初始化观察者
     */
    open fun initObserver() {}

    /** 初始化输入框 */
    open fun initInput() {}

    /** 初始化配置 */
    open fun initConfig() {}


}
