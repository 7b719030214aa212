/*
 * Shows a consent prompt whose body text carries two tappable links, one opening
 * UserAgreementActivity and one opening UserPrivacyActivity. The dialog blocks cancel, outside
 * touches and the back key, so the buttons are the only way to answer. Each button writes the
 * choice into the activity-scoped LaunchViewModel, and only acceptance dismisses the dialog. Text
 * setup waits for onViewCreated because it finds its views through the fragment's view.
 */
package ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.other.UserAgreementActivity
import norrira.com.cn.deling.ui.other.UserPrivacyActivity
import launch.LaunchViewModel
import app.ViewModelModule

/**
 * Consent prompt that cannot be left by back, outside touch or cancel. Only the buttons report a
 * choice to the activity's LaunchViewModel.
 */
class PrivacyDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            setOnKeyListener(BackKeyListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return LayoutInflater.from(context).inflate(R.layout.privacy_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run here rather than in onCreateView, since setupPrivacyText reads the
        // fragment's view property, which is still null until onCreateView has returned.
        setupPrivacyText()

        view.findViewById<Button>(R.id.positiveBtn)?.setOnClickListener {
            mActivityViewModel.setPrivacyAccepted(true)
            this.dismiss()
        }

        view.findViewById<TextView>(R.id.negativeBtn)?.setOnClickListener {
            // A refusal is reported, but the dialog is not dismissed here, and because cancel and
            // back are blocked it stays on screen.
            mActivityViewModel.setPrivacyAccepted(false)
        }
    }

    /**
     * 设置隐私协议文本
     */
    private fun setupPrivacyText() {
        val privacySpan = object :  ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(UserPrivacyActivity.createIntent(context!!))
            }
        }

        val agreementSpan = object :  ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(UserAgreementActivity.createIntent(context!!))
            }
        }

        val builder = SpannableStringBuilder()
        builder.append("依据最新法律要求，我们更新了")
        builder.append("《用户协议》")
        builder.append("和")
        builder.append("《隐私政策》")
        builder.append("，请您使用我们的产品前，务必审慎阅读、充分理解相关条款内容。")
        val myLightTextColor = ContextCompat.getColor(context!!, R.color.mThemeColor)
        val foregroundColorSpan = ForegroundColorSpan(myLightTextColor)
        // Offsets are character indices into the builder. The first part is 14 characters (0 to
        // 13), so 《用户协议》 spans 14 to 20 exclusive, 和 sits at index 20, and 《隐私政策》 spans 21 to 27.
        // Changing any appended text shifts these ranges.
        builder.setSpan(agreementSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.findViewById<TextView>(R.id.privacyText2)?.text = builder
        builder.setSpan(foregroundColorSpan, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.findViewById<TextView>(R.id.privacyText2)?.text = builder
        builder.setSpan(privacySpan, 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.findViewById<TextView>(R.id.privacyText2)?.text = builder
        builder.setSpan(ForegroundColorSpan(myLightTextColor), 21, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        view?.findViewById<TextView>(R.id.privacyText2)?.text = builder
        // LinkMovementMethod routes taps to the ClickableSpans; without it the spans are drawn but
        // never fire.
        view?.findViewById<TextView>(R.id.privacyText2)?.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight keeps the selection colour from showing over a tapped link.
        view?.findViewById<TextView>(R.id.privacyText2)?.highlightColor = resources.getColor(android.R.color.transparent)
    }

    class BackKeyListener : DialogInterface.OnKeyListener {
        override fun onKey(
            dialog: DialogInterface?,
            keyCode: Int,
            event: KeyEvent?
        ): Boolean {
            // Returning true consumes both the down and up events of the back key, so the dialog
            // stays open; every other key returns false and is handled normally.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    companion object {
        fun newInstance(): PrivacyDialog {
            return PrivacyDialog()
        }
    }

    /**
     * Scoped to the activity, so the host reads the same LaunchViewModel instance. Created
     * lazily on first click, when the fragment is attached.
     */
    val mActivityViewModel: LaunchViewModel by lazy {
        // The factory from ViewModelModule.instance builds the view model only when the activity
        // has none yet; activity!! throws if this is first read while the fragment is detached.
        ViewModelProvider(activity!!,
            ViewModelModule.instance.provideLaunchFactory()).get(LaunchViewModel::class.java)
    }
}
