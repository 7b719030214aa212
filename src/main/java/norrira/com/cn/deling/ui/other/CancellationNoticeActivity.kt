/*
 * Shows the account cancellation notice and lets the user continue to the cancellation screen only
 * after scrolling the notice to the bottom. The BaseLoadingActivity hooks split the work:
 * initIntent inflates the layout, initView colors the status bar and builds the title bar, and
 * initObserver fills in the notice text and wires the confirm button. The view lookups in initView
 * and initObserver find nothing until initIntent has set the content view. The confirm button
 * reads the scrollToBottom value of MyScrollView and either opens AccountCancellationActivity or
 * shows a toast.
 */
package norrira.com.cn.deling.ui.other

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import app.ui.base.BaseLoadingActivity
import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.MyScrollView
import androidx.core.content.ContextCompat
import app.util.StatusBarUtils
import widget.TitleBar

/**
 * 账号注销须知
 */
class CancellationNoticeActivity : BaseLoadingActivity() {
    companion object {
        /**
         * Builds an explicit intent with no extras, so callers only need a Context.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, CancellationNoticeActivity::class.java)
        }
    }

    override fun initView() {
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        // The title bar is built inside this container, which must exist in the layout set by
        // initIntent.
        val ll_title = findViewById<View>(R.id.cancellation_notice_layout) as ViewGroup
        TitleBar.TitleBarBuilder(this, ll_title)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.cancellationNotice))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }

    override fun initIntent() {
        // The layout is set here rather than in initView, so every findViewById on this screen
        // depends on this call.
        setContentView(R.layout.cancellation_notice_activity)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initObserver() {
        // trimIndent removes the common leading whitespace, so the nested numbered items keep
        // their relative indentation. The service hotline text is read from string resources when
        // the text is set.
        findViewById<TextView>(R.id.noticeContent)?.let {
            it.text= """
            一、注销账号的后果
                您可以通过隐私政策列明的联系方式联系我们要求注销账户或在我们的产品中直接申请注销账号。 敬请您注意并知悉，您提交注销申请后，我们需要60天时间处理您的账户注销。如您在60天内没有再次使用该注销账号登录，我们将在60天后清除您的账号信息，完成注销，如果您在60天内进行了此账号的登录，则视为您主动放弃此次注销操作的申请。当您注销账号后，将（可能）产生包括但不限于如下后果：
                1.注销账号后，您将无法登录、使用该账号登录得令 App相关产品与服务，即您将无法再以此账号登录、使用得令App相关产品与服务。
                2.注销账号后，您曾通过该账号登录、使用的得令 App相关产品与服务下的所有内容、信息、数据、记录将会被全部删除或匿名化处理（但国家法律法规、规章、规范性文件，政府的政策、命令等另有要求或为履行我们的合规义务的除外），您也无法再检索、访问、获取、继续使用和找回这些信息或数据，包括但不限于：
                    (1)该账号下的您自主设置的个人资料（如：头像、昵称等）；
                    (2)该账号下您主动提供或在使用过程中授权我们收集的个人信息（如：绑定的手机号）；
                    (3)其他与该账号相关的内容、信息、数据、历史记录或服务记录等。
                3.账号注销具有不可逆转和不可撤销性，账号一旦注销完成，将无法恢复，您的原账号对应的数字ID将可能分配给其他新注册的用户。如果您在注销后以相同手机号码再次向我们申请账号，此时该账号将默认为新的用户账号。
                4.账号一旦注销，您将不再享有您与我们签署的相关用户协议、其他权利义务性文件中约定的适用于注册用户的权利，但法律法规、规章、规范性文件，政府的政策、命令等另有要求或用户服务协议中另有规定的除外。

            二、注销须满足的条件
                在您向我们申请注销账号前，为保障您的账号安全和财产权益，您的账号需同时满足以下条件：
                1.该账号是您通过我们的官方渠道注册的账号，且为您本人注册、使用的账号；
                2.该账号下无未处理完毕的纠纷（如：与其他用户的侵权纠纷、投诉举报或被投诉举报）。

            三、其他须知
                1.注销申请提交后，您将不能再通过该账号使用得令 App的产品及服务。我们将在60天内处理您的注销申请，并通过电子邮件或短信向您发送注销成功或未能注销的通知。我们的客服团队也有可能通过您留下的联系方式就注销申请的结果与您联络。
                2.注销账号并不减轻或免除您应根据相关法律法规、相关协议、规则（可能）需要承担的相关责任。
                3.如在账号注销过程中有任何问题您无法处理的或在处理过程中有任何疑惑的，可联系客服（${getString(R.string.serviceHotLine)}）协助处理。
        """.trimIndent()
        }

        findViewById<Button>(R.id.confirmBtn)?.let {
            it.setOnClickListener(object : View.OnClickListener{
                // If the scroll view is missing or its scrollToBottom value is null, the user is
                // treated as not having read to the end, and the toast is shown instead.
                override fun onClick(view: View?) {
                    // 须滚动到底部阅读完须知后才可继续注销
                    if(findViewById<MyScrollView>(R.id.mNoticeScrollView)?.scrollToBottom?.value ?: false){
                        // Finishing removes the notice from the back stack, so pressing Back on
                        // the cancellation screen does not return here.
                        startActivity(AccountCancellationActivity.createIntent(this@CancellationNoticeActivity))
                        finish()
                    } else {
                        // The user stays on this screen and can scroll further and tap again.
                        showMessage(getString(R.string.cancellationNoticeToast))
                    }
                }
            })
        }
    }

    override fun initOther() {

    }
}
