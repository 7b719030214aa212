/*
 * Shows one area message in full. A caller builds the intent with createIntent, which stores the
 * message as JSON under AREA_MESSAGE_EXTRA. initIntent sets the data-bound layout as the content
 * view, parses the message back with Gson and fills the binding. initView then tints the status
 * bar and builds a title bar inside that layout.
 */
package norrira.com.cn.deling.ui.home

import norrira.com.cn.deling.data.db.entity.MessageType_Area
import norrira.com.cn.deling.data.db.entity.MessageType_System
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.AreaMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.databinding.AreaMessageDetailBinding
import app.util.StatusBarUtils
import widget.TitleBar

class MessageDetailActivity : BaseLoadingActivity() {


    /**
     * findViewById below finds messagedetail_layout only once initIntent has set the content view,
     * so this hook relies on running after initIntent.
     */
    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        TitleBar.TitleBarBuilder(this, findViewById<View>(R.id.messagedetail_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.messageText))
            .setTitleColor(android.R.color.white)
            .setRightText("")
            .build()

    }

    override fun initIntent() {
        val dataBinding = DataBindingUtil.setContentView<AreaMessageDetailBinding>(this, R.layout.area_message_detail_activity)
        val message = intent.getStringExtra(AREA_MESSAGE_EXTRA)
        // A missing or empty extra leaves the binding without a message, and the area name text
        // stays as the layout sets it.
        if (!message.isNullOrEmpty()) {
            val topic = Gson().fromJson<AreaMessage>(message, object : TypeToken<AreaMessage>() {
            }.type)

            dataBinding.areaMessage = topic

            // A message that is neither the system type nor the area type shows an empty string;
            // an area message with null area names shows one too.
            dataBinding.areaNameStr.text = when {
                topic.type == MessageType_System -> "系统通知"
                topic.type == MessageType_Area -> topic.areanames ?: ""
                else -> ""
            }
        }
    }

    override fun initData() {
    }

    override fun initObserver() {
    }

    override fun initListener() {
    }

    override fun initConfig() {
    }

    companion object {
        const val AREA_MESSAGE_EXTRA = "AreaMessage"

        /**
         * The message travels as a JSON string, so initIntent must parse it back into the same
         * AreaMessage type.
         */
        fun createIntent(context: Context, message: AreaMessage): Intent {
            return Intent(context, MessageDetailActivity::class.java).apply {
                putExtra(AREA_MESSAGE_EXTRA, Gson().toJson(message))
            }
        }
    }

}
