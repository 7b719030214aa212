/*
 * Shows the details of one visit code passed in by the caller. Launcher.newIntent serialises the
 * VisitCodeInfo into a JSON string extra. initObserver parses it back with Gson and hands the
 * result to VisitCodeViewModel, which the layout receives as its callback variable.
 */
package norrira.com.cn.deling.ui.visitcode

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.VisitCodeInfo
import app.visitcode.VisitCodeViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.VisitApplyDetailBinding
import java.lang.reflect.Type
import app.util.StatusBarUtils
import widget.TitleBar

class VisitApplyDetailActivity : BaseLoadingActivity() {

    private lateinit var dataBinding: VisitApplyDetailBinding

    val viewModel by lazy {
        ViewModelProvider(this).get(VisitCodeViewModel::class.java)
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.visit_applydetail_layout) as ViewGroup)
                .setBackgroundColor(R.color.mThemeColor)
                .setTitle(getString(R.string.applyRecordText2))
                .setTitleColor(android.R.color.white)
                .setLeftText("")
                .build()

    }

    override fun initObserver() {
        // Without this extra, setVisitCode is never called.
        val json: String? = intent.getStringExtra(VisitCodeInfoExtraKey)
        json?.let {
            // TypeToken gives Gson the full type. The result is a new object built from the JSON,
            // not the caller's instance.
            val personType: Type = object : TypeToken<VisitCodeInfo?>() {}.type
            val info: VisitCodeInfo = Gson().fromJson(it, personType)
            viewModel.setVisitCode(info)
        }
    }

    override fun initListener() {

    }

    override fun initOther() {

    }

    override fun initIntent() {
        dataBinding = DataBindingUtil.setContentView(this, R.layout.visit_applydetail_activity)
        dataBinding.setCallback(viewModel)
        // The activity itself is handed to the layout as apply, the activity the send button uses.
        dataBinding.setApply(this)
    }

    override fun initData() {

    }

    companion object Launcher {
        /**
         * newIntent and initObserver both use this key, so writer and reader always match.
         */
        private var VisitCodeInfoExtraKey = "VisitCodeInfo"
        fun newIntent(context: Context, visitDetail: VisitCodeInfo): Intent {
            val intent = Intent(context, VisitApplyDetailActivity::class.java)
            val gson: Gson = Gson()
            // As a JSON string the object fits in a String extra whatever interfaces VisitCodeInfo
            // implements. The detail screen gets back only the fields Gson serialises.
            val json: String = gson.toJson(visitDetail)
            intent.putExtra(VisitCodeInfoExtraKey, json)
            return intent
        }
    }

}
