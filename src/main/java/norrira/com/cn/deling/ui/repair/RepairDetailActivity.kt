/*
 * Shows a single repair record handed over by another screen. newIntent turns the record into JSON
 * under extraRepairInfoKey, and initObserver parses it back into the view model's repairInfo,
 * which the data-bound layout reads. initIntent inflates the layout and fills the binding, so
 * initView, initListener and resizeImages depend on it having run first. Three image views are
 * then resized to equal squares.
 */
package norrira.com.cn.deling.ui.repair

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RepairInfo
import norrira.com.cn.deling.viewmodels.repair.RepairDetailViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.RepairDetailActivityBinding
import app.util.DensityUtil
import app.util.StatusBarUtils
import widget.TitleBar

class RepairDetailActivity : BaseLoadingActivity() {
    private val viewModel by lazy { ViewModelProvider(this).get(RepairDetailViewModel::class.java) }
    lateinit var dataBinding: RepairDetailActivityBinding

    companion object {
        /**
         * Shared by newIntent and initObserver; both must use the same key for the record to
         * survive the round trip.
         */
        var extraRepairInfoKey = "RepairInfo"
        fun newIntent(context: Context, bean: RepairInfo): Intent {
            val intent = Intent(context, RepairDetailActivity::class.java)
            intent.putExtra(extraRepairInfoKey, Gson().toJson(bean))
            return intent
        }
    }

    override fun initOther() {
    }

    override fun initData() {
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.repair_detail_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.repairDetailTitleText))
                .setTitleColor(android.R.color.white)
                .setRightText("")
                .build()
    }

    override fun initListener() {
        if (dataBinding.imageOne == null) return

        // Posting defers the resize to the view's message queue, so it runs after the current
        // initialization step rather than inside it.
        dataBinding.imageOne.post {
            resizeImages()
        }
    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.repair_detail_activity)
        dataBinding.viewModel = viewModel
        dataBinding.handler = RepairDetailViewModel
        dataBinding.activity = this
    }

    fun resizeImages() {
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        // Splits the screen width, less dp2px(40f), into three equal parts. With widthPixels 1080
        // and dp2px returning 120, each side is (1080 - 120) / 3 = 320 px, and integer division
        // drops any remainder.
        val width = (dm.widthPixels - DensityUtil.dp2px(40f)).toLong() / 3
        // Each of the three views gets the same width and height, so they render as squares of one
        // size.
        dataBinding.statusIcon?.apply {
            val layoutParams = layoutParams
            layoutParams.width = width.toInt()
            layoutParams.height = width.toInt()
            setLayoutParams(layoutParams)
        }
        dataBinding.imageTwo?.apply {
            val layoutParams = layoutParams
            layoutParams.width = width.toInt()
            layoutParams.height = width.toInt()
            setLayoutParams(layoutParams)
        }
        dataBinding.imageOne?.apply {
            val layoutParams = layoutParams
            layoutParams.width = width.toInt()
            layoutParams.height = width.toInt()
            setLayoutParams(layoutParams)
        }
    }

    override fun initObserver() {
        val repairInfoStr = intent.getStringExtra(extraRepairInfoKey)
        // Without the extra, repairInfo is not set at all.
        if (repairInfoStr != null) {
            // The TypeToken gives Gson the target type. A JSON null yields a null RepairInfo,
            // which is stored as it is.
            val repairInfo: RepairInfo? = Gson().fromJson(repairInfoStr, object : TypeToken<RepairInfo>() {}.type)
            viewModel.repairInfo.set(repairInfo)
        }

    }

}
