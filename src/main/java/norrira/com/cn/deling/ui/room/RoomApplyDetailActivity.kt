/*
 * Shows one RoomInfo handed over as JSON and lets the user submit it through
 * RoomApplyDetailViewModel. initIntent binds the view model and this activity into the data-bound
 * layout, and initObserver decodes the extra into viewModel.roomInfo. initData then turns
 * messageEvent into a loading dialog, a message and the activity result. createIntent is the
 * matching encoder, so both sides must use EXTRA_ROOM_INFO_DETAIL and Gson.
 */
package norrira.com.cn.deling.ui.room

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ViewModelModule
import app.api.Resource
import app.databinding.RoomApplyDetailBinding
import app.ui.base.BaseLoadingActivity
import app.util.StatusBarUtils
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import norrira.com.cn.deling.viewmodels.room.RoomApplyDetailViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.error.ErrorHandler
import widget.TitleBar

class RoomApplyDetailActivity : BaseLoadingActivity() {
    private val viewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideRoomApplyDetailFactory())
                .get(RoomApplyDetailViewModel::class.java)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this,ContextCompat.getColor(this,R.color.mThemeColor))
        // Depends on the data-bound layout from initIntent; if applydetail_layout is not found,
        // the cast throws.
        TitleBar.TitleBarBuilder(this,findViewById<View>(R.id.applydetail_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.applyRecordDetailText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }

    override fun initIntent() {
        // The binding call also sets the content view, so no separate setContentView is needed.
        val binding = DataBindingUtil.setContentView<RoomApplyDetailBinding>(this, R.layout.room_applydetail_activity)
        binding.viewModel = viewModel
        binding.context = this
    }

    override fun initListener() {

    }

    override fun initObserver() {
        val roomInfoJson = intent.getStringExtra(EXTRA_ROOM_INFO_DETAIL)
        // If the extra is missing, Gson returns null for null input and roomInfo is set to null.
        val roomInfo = Gson().fromJson<RoomInfo>(roomInfoJson, object : TypeToken<RoomInfo>() {}.type)
        viewModel.roomInfo.set(roomInfo)
    }

    override fun initData() {
        viewModel.messageEvent.observe(this, object : Observer<Resource<Unit>> {
            override fun onChanged(it: Resource<Unit>) {
                when (it.status) {
                    // loading
                    Resource.STATUS_LOADING -> {
                        // The dialog opened here is closed by each of the other three branches.
                        showLoadingDialog()
                    }
                    // success
                    Resource.STATUS_SUCCESS -> {
                        dismissLoadingDialog()
                        showMessage(getString(R.string.sumbitSuccessText))
                        // The screen stays open after setting the result; RoomApplyRecordActivity
                        // reloads its list when it receives RESULT_OK for its REQUEST_CODE.
                        setResult(Activity.RESULT_OK)
                    }
                    // error
                    Resource.STATUS_ERROR -> {
                        dismissLoadingDialog()
                        // Only the success branch sets a result; error and cancelled leave it
                        // unset.
                        it.throwableOrNull?.let {
                            val error = ErrorHandler.toErrorInfo(it)
                            ErrorHandler.show(this@RoomApplyDetailActivity, error)
                        }
                    }
                    // message
                    Resource.STATUS_CANCELLED -> {
                        dismissLoadingDialog()
                        it.messageOrNull?.let { showMessage(it) }
                    }
                }
            }
        })
    }

    override fun initOther() {
    }

    companion object NAVIGATOR {
        /**
         * Shared by createIntent and initObserver; the value is the Gson JSON of a RoomInfo.
         */
        const val EXTRA_ROOM_INFO_DETAIL = "RoomInfoDetail"

        fun createIntent(context: Context,roomInfo: RoomInfo): Intent {
            val intent = Intent(context,RoomApplyDetailActivity::class.java)
            intent.putExtra(EXTRA_ROOM_INFO_DETAIL,Gson().toJson(roomInfo))
            return intent
        }
    }

}
