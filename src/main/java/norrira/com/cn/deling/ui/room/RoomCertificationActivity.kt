/*
 * Collects a room certification application, in which the user picks a room and an identity,
 * enters a name, ticks the agreement and submits. Clicks go to RoomCertificationViewModel. It
 * publishes the chosen address and identity text as LiveData, which this screen mirrors into its
 * selectors. It also publishes Resource toast events, which drive the loading dialog, messages and
 * the close-on-success path. A room picked on another screen returns through onActivityResult. The
 * companion holds tags, a request code, an extra key and intent builders, and several of its
 * members are aliases of one another.
 */
package norrira.com.cn.deling.ui.room

import app.api.Resource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ViewModelModule
import app.error.ErrorHandler
import app.items.RoomCertificationViewModel
import app.ui.base.BaseLoadingActivity
import app.ui.base.UserSessionManager
import app.util.InputFieldHelper
import app.util.setStatusBarColor
import widget.TitleBar
import norrira.com.cn.deling.R
import kotlinx.android.synthetic.main.room_certification_activity.*
import ui.dialog.RoomIdentityDialog

class RoomCertificationActivity:BaseLoadingActivity() {
    /**
     * Created lazily on first access through the module's factory; the same instance is handed to
     * RoomIdentityDialog, so the dialog's choice shows up in identityText here.
     */
    private val viewModel:RoomCertificationViewModel by lazy{
        ViewModelProvider(this,ViewModelModule.instance.provideRoomCertificationFactory()).get(RoomCertificationViewModel::class.java)
    }
    override fun initOther() {
        delingProtocolBtn?.setOnClickListener {
            viewModel.openDoorAgreement(this)
        }
        roomSelectorName?.setOnClickListener {
            viewModel.selectRoom(this)
        }
        identitySelectorName?.setOnClickListener {
            RoomIdentityDialog(viewModel)
                .show(supportFragmentManager, IDENTITY_TAG)
        }
        submitApplyBtn?.setOnClickListener {
            // A missing name field gives an empty string and a missing checkbox gives false, so
            // submission always reaches the view model with a value for both.
            val name = propertorName?.text?: ""
            val isAllread = agreeProtocolBtn?.isChecked?:false
            viewModel.submitRoomCertification(this,name.toString(),isAllread)
        }

    }

    override fun initObserver() {
    }

    override fun initData() {
        viewModel.detailAddress.observe(this, Observer {
            roomSelectorName?.text = it
        })
        viewModel.identityText.observe(this, Observer{
            identitySelectorName?.text = it
        })
        viewModel.getToastEvents().observe(this, Observer {
            // STATUS_LOADING opens the loading dialog, and each of the other three statuses closes
            // it before acting.
            when(it.status){
                // success
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    showMessage(getString(R.string.sumbitSuccessText))
                    viewModel.openApplyRecord(this)
                    // The apply record screen is opened first and then this form finishes, so
                    // pressing back does not return to a submitted form.
                    finish()
                }
                // error
                Resource.STATUS_ERROR->{
                    dismissLoadingDialog()
                    // An error event without a throwable only closes the dialog and shows nothing.
                    it.throwableOrNull?.let { ErrorHandler.show(this,ErrorHandler.toErrorInfo(it)) }
                }
                // loading
                Resource.STATUS_LOADING->{
                    showLoadingDialog()
                }
                // message
                Resource.STATUS_CANCELLED->{
                    dismissLoadingDialog()
                    // A cancelled event with no message returns from the observer after closing
                    // the dialog, so no empty toast appears.
                    showMessage(it.messageOrNull?:return@Observer)
                }
            }
        })
    }

    override fun initIntent() {
        // The layout is set here, and synthetic view properties such as propertorName stay null
        // until it has run, which the ?. calls elsewhere tolerate.
        setContentView(R.layout.room_certification_activity)
    }

    override fun initListener() {
        val userinfo = UserSessionManager.getUser()
        propertorPhone?.text = "${getString(R.string.phoneTitleText)}${userinfo.phone}"
        InputFieldHelper.setup(propertorName,mustInput = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are dropped; every OK result is passed on with its request
        // code for the view model to interpret.
        if(resultCode!=Activity.RESULT_OK)return
        viewModel.onRoomSelected(requestCode, data)
    }

    override fun initView() {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        val rootView = findViewById<ViewGroup>(R.id.property_certification_layout)
        TitleBar.TitleBarBuilder(this, rootView)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.applyCertificationText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .setRightText(getString(R.string.applyRecordText))
            .setRightClickListener {
                viewModel.openApplyRecord(this)
            }
            .setRightTextColor(android.R.color.white).build()
    }

    companion object NAVIGATOR {
        /**
         * The private setters make these read-only from outside while remaining vars.
         */
        var CERTIFICATION_TAG: String = "PropertyCertification"
            private set
        /**
         * Used only as the fragment tag for the identity dialog.
         */
        private var IDENTITY_TAG: String = "PropertyIdentity"
        /**
         * 0x11 is 17.
         */
        var REQUEST_CODE: Int = 0x11
            private set
        var EXTRA_ROOM_SELECT= "Extra_RoomSelect"
            private set
        /** The key under which SelectRoomActivity hands back the chosen room (RoomItemInfo as JSON). */
        val EXTRA_ROOM_INFO get() = EXTRA_ROOM_SELECT
        /**
         * extraKey, requestCode and logTag simply return the fields above under other names.
         */
        val extraKey get() = EXTRA_ROOM_SELECT
        val requestCode get() = REQUEST_CODE
        val logTag get() = CERTIFICATION_TAG
        fun newIntent(context: Context): Intent {
            return Intent(context, RoomCertificationActivity::class.java)
        }

        /** The My page reaches this form as RoomCertificationActivity.launcher.navigate. */
        val launcher: NAVIGATOR
            get() = this

        /**
         * Returns the Intent only; the caller still has to start it.
         */
        fun navigate(context: Context) = newIntent(context)
    }
}
