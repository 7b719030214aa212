package app.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.util.ToastUtils
import norrira.com.cn.deling.R
import ui.dialog.LoadingDialog

abstract class BaseLoadingActivity  : FragmentActivity() {


    @Volatile
    private var loadingDialog: LoadingDialog? = null

    var viewCache: HashMap<Int, View?>? = null

    companion object {
        var TAG = "LoadingDialog"
    }

    fun showLoadingDialog(){
        // Each call creates a new dialog and keeps only the latest one, so dismissLoadingDialog
        // reaches only that dialog.
        val dialog = LoadingDialog()
        dialog.show(supportFragmentManager, TAG)
        loadingDialog = dialog
    }

    fun showMessage(message:String){
        ToastUtils.showToast(this,message)

    }

    /**
     * The hooks always run in this order: intent, view, data, listener, observer, other. Intent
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
        initOther()
    }

    public override fun onDestroy() {
        super.onDestroy()
        ActivityStack.removeActivity(this)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        dismissLoadingDialog()

    }

    fun dismissLoadingDialog() {
        // The dialog is dismissed only while it is showing, which lets this run from onDestroy
        // after it was already closed.
        if (loadingDialog?.dialog?.isShowing == true){
            loadingDialog?.dismiss()
        }

    }


    /**
     * 初始化View控件
     */
    abstract fun initView()
    /**
     * 设置监听
     */
    abstract fun initListener()
    /**
     * 获取Intent携带的参数
     */
    abstract fun initIntent()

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
    abstract fun initOther()


    /**
     * 初始化数据
     */
    abstract fun initData()

    /**
     * 初始化观察者
     */
    abstract fun initObserver()


}
