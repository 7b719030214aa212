/*
 * Runs the form for filing a property repair request. The layout is data-bound to a
 * RepairAddViewModel that loads rooms, submits the request and handles photo and permission
 * results. The activity opens the repair type, photo and room dialogs, each given that same view
 * model. It maps the view model's Resource LiveData to a loading dialog, error dialogs and
 * messages. Permission callbacks from EasyPermissions and activity results go back to the view
 * model with their request code, so the view model decides what each code means. The title bar's
 * right text opens the repair record list.
 */
package norrira.com.cn.deling.ui.repair

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.api.Resource
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.viewmodels.repair.RepairAddViewModel
import app.databinding.RepairAddBinding
import app.ViewModelModule
import ui.dialog.PhotoDialog
import ui.dialog.RepairTypeDialog
import ui.dialog.SelectRoomDialog
import app.error.ErrorHandler
import androidx.core.content.ContextCompat
import pub.devrel.easypermissions.EasyPermissions
import app.util.DensityUtil
import app.util.StatusBarUtils
import widget.TitleBar

class RepairAddActivity: BaseLoadingActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Lazy, so the factory is used on first access; the dialogs, the binding and the permission
     * and result callbacks all share this one instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideRepairAddFactory())
            .get(RepairAddViewModel::class.java)
    }
    private lateinit var dataBinding: RepairAddBinding

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, RepairAddActivity::class.java)
        }
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.repair_add_activity)
        dataBinding.viewModel = viewModel
        // A class name used as a value refers to its companion object, so the layout's handler is
        // that companion, not the viewModel instance.
        dataBinding.handler = RepairAddViewModel
        dataBinding.activity = this
        // Lets LiveData expressions in the layout update the views while this activity is active.
        dataBinding.setLifecycleOwner(this)
    }

    override fun initObserver(){
        // Starts the room load without forcing a refresh. Its states arrive on roomsResult, and
        // LiveData hands its latest value to a new observer, so the observer added in initData
        // still sees the result even if registered later.
        viewModel.loadRooms(this, refresh = false)
    }


    override fun initView() {
        //状态栏颜色
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this,
            R.color.mThemeColor
        ))
        TitleBar.TitleBarBuilder(
            this,
            findViewById<View>(R.id.repair_add_layout) as ViewGroup
        )
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.propertyRepairText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .setRightText(getString(R.string.repairRecordText))
            .setRightTextColor(android.R.color.white)
            .setRightClickListener {
                startActivity(RepairRecordActivity.createIntent(this))
            }
            .build()
    }

    override fun initOther() {
        // The safe calls skip the listener when the layout has no such view.
        dataBinding.repairTypeLayout?.setOnClickListener {
            RepairTypeDialog(viewModel).show(supportFragmentManager, "RepairTypeDialog")
        }
        dataBinding.photoLayout?.setOnClickListener {
            PhotoDialog(viewModel).show(supportFragmentManager, PhotoDialog.TAG)
        }
    }


    override fun initData() {
        // Loading shows the dialog and success closes it. Error closes it and shows any throwable
        // through ErrorHandler. Cancelled only shows its message if one is present. submitResult
        // and messageEvent below are handled the same way.
        viewModel.roomsResult.observe(this, Observer {resource->
            when (resource.status) {
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    resource.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }

                }
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let { showMessage(it) }
                }
            }

        })
        viewModel.roomSelectedEvent.observe(this,Observer {
            // The event is a nullable Boolean, so only an explicit true opens the room picker;
            // null and false are ignored.
            if(it!=null&&it){
                //房间地址
                SelectRoomDialog(viewModel).show(
                    supportFragmentManager,
                    "SelectRoomDialog"
                )
            }

        })
        viewModel.submitResult.observe(this,Observer {resource->
            when (resource.status) {
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    resource.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }

                }
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let { showMessage(it) }
                }
            }
        })
        viewModel.messageEvent.observe(this,Observer {resource->
            when (resource.status) {
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    resource.throwableOrNull?.let {
                        val errorInfo = ErrorHandler.toErrorInfo(it)
                        ErrorHandler.show(this, errorInfo)
                    }

                }
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                }
                Resource.STATUS_CANCELLED -> {
                    resource.messageOrNull?.let { showMessage(it) }
                }
            }
        })
    }


    override fun initListener() {
        // Posting runs the sizing later on the UI thread, after the current setup has finished.
        dataBinding.contentLayout?.post {
            setDialogItemSizes()
        }
    }

    open fun setDialogItemSizes() {
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // Takes the screen width minus 40dp and splits it into three. For example, a 1080 px wide
        // screen with dp2px(40f) giving 120 yields 960 / 3 = 320 px. The result is converted with
        // toInt before use.
        val itemWidth = (displayMetrics.widthPixels - DensityUtil.dp2px(40f)) / 3L
        // Each of the four image slots gets the same width and height, giving square cells;
        // reassigning layoutParams triggers a new layout.
        dataBinding.imageOneLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = itemWidth.toInt()
            layoutParams.height = itemWidth.toInt()
            it.layoutParams = layoutParams
        }
        dataBinding.imageTwoLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = itemWidth.toInt()
            layoutParams.height = itemWidth.toInt()
            it.layoutParams = layoutParams
        }
        dataBinding.imageThreeLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = itemWidth.toInt()
            layoutParams.height = itemWidth.toInt()
            it.layoutParams = layoutParams
        }
        dataBinding.photoLayout?.let {
            val layoutParams = it.layoutParams
            layoutParams.width = itemWidth.toInt()
            layoutParams.height = itemWidth.toInt()
            it.layoutParams = layoutParams
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //权限请求结果通知
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this)
    }


    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Granted and denied go to different view model methods, both keyed by requestCode.
        viewModel.onPermissionResult(this,requestCode)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        viewModel.handlePermissionResult(this,requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are dropped, so the view model only sees RESULT_OK with its
        // request code and data, which may still be null.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        viewModel.onActivityResult(this,requestCode,data)
    }
}
