/*
 * Shows one area message in a dialog with its title, content, area names and send time, and opens
 * the message's detail page on tap. newInstance stores the message as JSON in the arguments.
 * onViewCreated decodes it and passes it to bindMessage, which fills the text views. The close
 * button only dismisses the dialog.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import norrira.com.cn.deling.R
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.ui.home.MessageDetailActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class AreaNoticeDialog : DialogFragment() {

    companion object {
        private val MESSAGE_KEY: String = "AreaMessage"

        /**
         * Lets callers read the private argument key.
         */
        fun getMessageKey(): String {
            return MESSAGE_KEY
        }

        fun newInstance(message: AreaMessage?): AreaNoticeDialog {
            val dialog = AreaNoticeDialog()
            if (message != null) {
                dialog.arguments = Bundle().apply { putString(getMessageKey(), Gson().toJson(message)) }
            }
            return dialog
        }
    }

    var message: AreaMessage? = null

    /**
     * A null message changes nothing. The view lookups are null-safe, so before the view exists
     * only the field is stored. A missing msg or areanames shows as empty text.
     */
    fun bindMessage(r: AreaMessage?) {
        if (r != null) {
            message = r
            view?.findViewById<TextView>(R.id.titleText)?.setText(r.title)
            view?.findViewById<TextView>(R.id.noticeContentText)?.setText(r.msg ?: "")
            view?.findViewById<TextView>(R.id.areaNameText)?.setText(r.areanames ?: "")
            view?.findViewById<TextView>(R.id.timeText)?.setText(r.sendtime)
            // The whole root view is the tap target, and the detail page receives the same message
            // object.
            view?.setOnClickListener(object: View.OnClickListener {
                override fun onClick(p0: View?) {
                    context?.startActivity(
                        MessageDetailActivity.createIntent(
                            context = context!!,
                            r
                        )
                    )
                }
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.area_notice_dialog, container, false)

        view.findViewById<FrameLayout>(R.id.closeBtn)?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is bound when newInstance was called with null, so the text views keep their
        // inflated content.
        val data = arguments?.getString(MESSAGE_KEY)
        if (!data.isNullOrEmpty()) {
            bindMessage(Gson().fromJson(data, AreaMessageToken().type))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Keeps the generic type, so Gson can build an AreaMessage.
     */
    private class AreaMessageToken(): TypeToken<AreaMessage>()

}
