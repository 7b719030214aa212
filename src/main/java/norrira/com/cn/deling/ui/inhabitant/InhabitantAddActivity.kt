/*
 * Runs the form that adds an inhabitant to a room. The name, phone, identity, validity-date and
 * room fields are filled only from InhabitantAddViewModel LiveData, and taps, permission callbacks
 * and activity results go back to that view model. A wheel picker keeps the validity date between
 * tomorrow and five years ahead, opens one year ahead, and writes the confirmed choice into
 * viewModel.valueDate. The view model's events stream drives a loading dialog, error display and
 * messages, and on success the screen returns RESULT_OK and closes.
 */
package norrira.com.cn.deling.ui.inhabitant

import app.api.Resource
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import app.residents.InhabitantAddViewModel
import app.ViewModelModule
import ui.dialog.RoomIdentityDialog
import app.error.ErrorHandler
import kotlinx.android.synthetic.main.inhabitant_add_activity.*
import kotlinx.android.synthetic.main.selector_time_dialog.view.*
import pub.devrel.easypermissions.EasyPermissions
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.listener.CustomListener
import com.bigkoo.pickerview.view.TimePickerView
import app.util.InputFieldHelper
import app.util.StatusBarUtils
import widget.TitleBar
import java.util.Calendar
import java.util.Date

class InhabitantAddActivity : BaseLoadingActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Kept in a field so the buttons of the custom picker layout can reach the picker built later
     * in showTimePicker; each call builds and stores a new one.
     */
    private var timePickerDialog: TimePickerView? = null

    /**
     * The setters are private, so callers outside the companion can only read these keys and the
     * request code.
     */
    companion object Launcher {
        var roomKey = "InhabitantRoom"
            private set
        var identityKey = "InhabitantIdentity"
            private set
        var requestCode = 17
            private set

        fun createIntent(context: Context): Intent = Intent(context, InhabitantAddActivity::class.java)

        /** The companion, as the callers name it (the My page, the add view model, the room rows). */
        val launcher: Launcher get() = this
        fun navigate(context: Context): Intent = createIntent(context)

        /** The room picked in InhabitantRoomActivity comes back as JSON under roomKey. */
        val extraKey: String get() = roomKey
        /**
         * Returns the roomKey string, the same value as extraKey, not a numeric request code.
         */
        val REQUEST: String get() = roomKey
        const val tag = "InhabitantAddActivity"
    }

    /**
     * Built on first access through the module's factory; ViewModelProvider hands back the same
     * instance while this activity's ViewModelStore lives, including across configuration changes.
     */
    val viewModel: InhabitantAddViewModel by lazy {
        ViewModelProvider(this, ViewModelModule.instance.provideInhabitantAddFactory()).get(InhabitantAddViewModel::class.java)
    }


    override fun initIntent() {
        // The synthetic view references used in later hooks resolve against this layout, so it
        // must be set before they run.
        setContentView(R.layout.inhabitant_add_activity)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        val root = findViewById<View>(R.id.inhabitant_add_layout) as ViewGroup
        TitleBar.TitleBarBuilder(this, root).setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.addInhabitantText))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()
    }

    override fun initInput() {
        InputFieldHelper.setup(inhabitantName)
    }

    override fun initData() {
        viewModel.name.observe(this, Observer { inhabitantName?.setText(it) })
        viewModel.phone.observe(this, Observer { inhabitantPhone?.setText(it) })
        viewModel.identityText.observe(this, Observer { identitySelectorName?.text = it })
        viewModel.valueDateText.observe(this, Observer { valueTimeSelectorName?.text = it })
        // A null description is shown as empty text, not as the word null.
        viewModel.roomDescription.observe(this, Observer { roomSelectorName?.text = it ?: "" })
        // Loading shows the dialog, and each other handled status dismisses it first. An error is
        // shown only when a throwable is present, and a cancelled event only when it carries a
        // message.
        viewModel.events.observe(this, Observer {
            // status: 0 success, 1 error, 2 loading, 4 message
            when (it.status) {
                Resource.STATUS_LOADING -> showLoadingDialog()
                Resource.STATUS_ERROR -> {
                    dismissLoadingDialog()
                    it.throwableOrNull?.let { throwable ->
                        val error = ErrorHandler.toErrorInfo(throwable)
                        ErrorHandler.show(this, error)
                    }
                }
                Resource.STATUS_SUCCESS -> {
                    dismissLoadingDialog()
                    this@InhabitantAddActivity.showMessage(this@InhabitantAddActivity.getString(R.string.sumbitSuccessText))
                    // The result is set before finish so the launching screen receives RESULT_OK
                    // in its onActivityResult.
                    this.setResult(Activity.RESULT_OK)
                    finish()
                }
                Resource.STATUS_CANCELLED -> {
                    dismissLoadingDialog()
                    it.messageOrNull?.let { message ->
                        this.showMessage(message)
                    }
                }
            }
        })
    }

    override fun initListener() {
    }

    /**
     * 选择房屋身份
     */
    fun showIdentityPicker() {
        // identityKey serves as the fragment tag for the dialog.
        RoomIdentityDialog(viewModel, false).show(supportFragmentManager, identityKey)
    }

    /**
     * 选择房屋有效期
     */
    fun showTimePicker() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Hides the keyboard opened from the name field so it does not cover the picker.
        imm?.hideSoftInputFromWindow(inhabitantName.windowToken, 0)
        // Example: opened on 10 March, the picker allows 11 March this year through 10 March five
        // years on, and opens on 10 March next year.
        val startDate = Calendar.getInstance()
        startDate.add(Calendar.DATE, 1)
        val fristOneYearDate = Calendar.getInstance()
        fristOneYearDate.add(Calendar.YEAR, 1)
        val endDate = Calendar.getInstance()
        endDate.add(Calendar.YEAR, 5)
        timePickerDialog = TimePickerBuilder(this, object : OnTimeSelectListener {
            override fun onTimeSelect(date: Date?, view: View?) {
                // A null date falls back to the current moment.
                viewModel.valueDate.value = if (date != null) {
                    val c = Calendar.getInstance()
                    c.time = date
                    c
                } else {
                    Calendar.getInstance()
                }
            }
        }).setLayoutRes(R.layout.selector_time_dialog, object : CustomListener {
            override fun customLayout(view: View?) {
                // The year buttons only move the wheels to now plus N years. Nothing reaches the
                // view model until the positive button calls returnData.
                view?.oneYearBtn?.setOnClickListener { _ ->
                    val c = Calendar.getInstance()
                    c.add(Calendar.YEAR, 1)
                    timePickerDialog?.setDate(c)
                }
                view?.twoYearBtn?.setOnClickListener { _ ->
                    val c = Calendar.getInstance()
                    c.add(Calendar.YEAR, 2)
                    timePickerDialog?.setDate(c)
                }
                view?.threeYearBtn?.setOnClickListener { _ ->
                    val c = Calendar.getInstance()
                    c.add(Calendar.YEAR, 3)
                    timePickerDialog?.setDate(c)
                }
                view?.fiveYearBtn?.setOnClickListener { _ ->
                    val c = Calendar.getInstance()
                    c.add(Calendar.YEAR, 5)
                    timePickerDialog?.setDate(c)
                }
                view?.negativeBtn?.setOnClickListener { _ ->
                    timePickerDialog?.dismiss()
                }
                view?.positiveBtn?.setOnClickListener { _ ->
                    timePickerDialog?.returnData()
                    timePickerDialog?.dismiss()
                }
                // Gives the title a click handler that does nothing.
                view?.timeSelectorTitle?.setOnClickListener(NoOpClickListener)
            }
        }).setContentTextSize(22).setDate(fristOneYearDate).setRangDate(startDate, endDate).build()
        timePickerDialog?.show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        viewModel.onPermissionGranted(requestCode, perms, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        viewModel.onPermissionDenied(requestCode, perms, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any non-OK result, such as a cancelled room picker, is dropped and the form stays as it
        // was.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        viewModel.onActivityResult(requestCode, data, this)

    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Lets EasyPermissions route the outcome to onPermissionsGranted or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun initOther() {
        roomSelectorBtn?.setOnClickListener { viewModel.openRoomPicker(this) }
        identitySelectorBtn?.setOnClickListener { showIdentityPicker() }
        valueTimeSelectorBtn?.setOnClickListener { showTimePicker() }
        delingProtocolBtn?.setOnClickListener {
            viewModel.openDoorAgreement(this)
        }
        submitApplyBtn?.setOnClickListener {
            // Missing fields are sent as empty strings and a missing checkbox as false.
            viewModel.submit(this, (inhabitantName?.text
                    ?: "").toString(), (inhabitantPhone?.text
                    ?: "").toString(), agreeProtocolBtn?.isChecked ?: false)
        }

    }
}
