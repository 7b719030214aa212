/*
 * Edits the signed-in user's profile: the header image, name and gender are filled from the
 * session user, and taps open photo and gender dialogs that receive the view model directly.
 * Permission callbacks and successful activity results are forwarded to the same view model, so
 * the photo flow runs through it rather than through this screen. Two Resource streams drive the
 * UI: uploadState swaps in the new header image and saveState reports the profile save, and both
 * show the loading dialog while work is in progress. The layout is set in initIntent, and the
 * synthetic view references only resolve once it is in place.
 */
package norrira.com.cn.deling.ui.home

import app.api.Resource
import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import app.ui.base.UserSessionManager
import norrira.com.cn.deling.R
import app.ViewModelModule
import ui.dialog.PersonalSexDialog
import ui.dialog.PhotoDialog
import app.error.ErrorHandler
import pub.devrel.easypermissions.EasyPermissions
import kotlinx.android.synthetic.main.personal_info_activity.*
import app.util.InputFieldHelper
import app.util.StatusBarUtils
import ads.ProfileEditViewModel
import widget.TitleBar
import com.bumptech.glide.Glide

class PersonalInfoActivity : BaseLoadingActivity(), EasyPermissions.PermissionCallbacks {
    // 通过ViewModelModule提供的Factory获取ProfileEditViewModel
    private val viewModel: ProfileEditViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelModule.instance.provideProfileEditFactory()
        ).get(ProfileEditViewModel::class.java)
    }

    companion object Launcher {
        /**
         * Fragment manager tag under which the gender dialog is shown.
         */
        private var sexDialogTag = "SexDialog"

        fun createIntent(context: Context): Intent {
            return Intent(context, PersonalInfoActivity::class.java)
        }

    }

    /**
     * With a null image URL no load starts, and a failed load falls back to ic_head_img; a null
     * gender leaves the view model untouched.
     */
    private fun loadUserInfo(){
        val userInfo = UserSessionManager.getUser()
        userInfo.imgurl?.let { imgurl ->
            Glide.with(this)
                .load(imgurl)
                .error(R.drawable.ic_head_img)
                .into(headImg)

        }
        userNameText.setText(userInfo.name)

        userInfo.gender?.let {
            viewModel.setGender(it)
        }

    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        //设置标题
        TitleBar.TitleBarBuilder(this, personal_info_layout)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.personalInfoText))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()
    }

    override fun initListener() {
        loadUserInfo()

        //配置用户姓名输入框
        InputFieldHelper.setup(userNameText, true, 11)
    }

    override fun initIntent() {
        // Must run before any synthetic view such as headImg or userNameText is touched, because
        // those lookups go through the content view set here.
        setContentView(R.layout.personal_info_activity)
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        viewModel.handlePermissionDenied(this,requestCode)
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        viewModel.handlePermissionResult(this,requestCode)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs after super, passing this activity as the EasyPermissions listener whose granted and denied overrides
        // are above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here, so the view model only sees RESULT_OK results,
        // whose data may still be null.
        if (Activity.RESULT_OK != resultCode) return
        viewModel.handleActivityResult(this,requestCode,data)
    }

    override fun initOther() {
        //设置头像
        headImgLayout?.setOnClickListener { v ->
            val photoDialog = PhotoDialog(
                viewModel
            )
            photoDialog.show(supportFragmentManager, PhotoDialog.TAG)
        }

        //设置性别
        sexLayout?.setOnClickListener { v ->
            PersonalSexDialog(viewModel).show(supportFragmentManager, sexDialogTag)
        }

        //提交
        infoSubmitBtn?.setOnClickListener { v ->
            val userName : Any = userNameText?.text ?: ""
            viewModel.saveProfile(this, userName.toString())
        }

    }

    override fun initData() {
        //观察当前性别文本更新 UI 的回调逻辑
        viewModel.genderLabel.observe(this) { genderText ->
            userSexText?.text = genderText
        }

        //保存头像结果状态
        viewModel.uploadState.observe(this) {
            when (it.status) {
                // 加载中
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                // 成功
                Resource.STATUS_SUCCESS -> {
                    // The returned data is handed to Glide as the new image source, with the same
                    // fallback drawable as the initial load.
                    Glide.with(this)
                        .load(it.dataOrNull)
                        .error(R.drawable.ic_head_img)
                        .into(headImg)
                    dismissLoadingDialog()

                }
                // 提示消息
                Resource.STATUS_CANCELLED -> {
                    val message = it.messageOrNull
                    // The message is shown only when one is present.
                    message?.let { it1 -> showMessage(it1) }

                }
                // 失败
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()

                    // The dialog is dismissed first, so an error without a throwable still clears
                    // it and then shows nothing.
                    val error = it.throwableOrNull ?: return@observe
                    val errorInfo = ErrorHandler.toErrorInfo(error)
                    ErrorHandler.show(this, errorInfo)
                }
            }
        }

        //观察用户信息保存结果
        viewModel.saveState.observe(this) {
            when (it.status) {
                // 加载中
                Resource.STATUS_LOADING -> {
                    showLoadingDialog()
                }
                // 成功
                Resource.STATUS_SUCCESS -> {
                    // Success text comes from resources; any data carried by the Resource is not
                    // read.
                    val message = getString(R.string.userInfoSaveSuccessText)
                    showMessage(message)
                    dismissLoadingDialog()
                }
                // 提示消息
                Resource.STATUS_CANCELLED -> {
                    val message = it.messageOrNull
                    message?.let { message -> showMessage(message) }
                }
                // 失败
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    val throwable = it.throwableOrNull ?: return@observe
                    val errorInfo = ErrorHandler.toErrorInfo(throwable)
                    ErrorHandler.show(this, errorInfo)
                }
            }
        }
    }

    override fun initObserver() {

    }
}
