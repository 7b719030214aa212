/*
 * Shows an advertising image in a dialog that is sized from the screen width, cannot be cancelled,
 * and reports how long it was shown. The info travels as JSON in the arguments: newInstance writes
 * it, and onViewCreated records startTime, decodes the JSON and hands it to bindInfo, which loads
 * the image. A tap on the image opens the ad page with the elapsed time. The close button, or a
 * 15-second timer started in onCreateView, reports the shown time through AdShowTimeReporter and
 * then dismisses after a short pause.
 */
package ui.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.AdvertisingInfo
import norrira.com.cn.deling.ui.home.AdvertisingH5Activity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.advertising.AdShowTimeReporter
import app.util.DensityUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AdvertisingDialog : DialogFragment() {

    companion object {
        const val ARG_INFO = "AdvertisingInfo"

        /**
         * Duration of the automatic close in milliseconds. closeAfterDelay reports a fixed 15
         * seconds, so that figure must change if this value does.
         */
        const val AD_DELAY_MS = 15 * 1000L

        /**
         * A null info leaves arguments unset, so onViewCreated binds nothing and both the image
         * and the url stay empty.
         */
        fun newInstance(info: AdvertisingInfo?): AdvertisingDialog {
            return AdvertisingDialog().apply {
                if (info != null) {
                    arguments = Bundle().apply { putString(ARG_INFO, Gson().toJson(info)) }
                }
            }
        }
    }

    /**
     * Scoped to this fragment and created lazily, on the first report.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(AdShowTimeReporter::class.java) }

    /**
     * Set by bindInfo; read by the image click and by both reporting paths.
     */
    var info: AdvertisingInfo? = null

    /**
     * Set in onViewCreated; the click handlers subtract it from the current time to get the shown
     * time in milliseconds.
     */
    private var startTime: Long = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.dialog).apply {
            setCancelable(false) // 返回键无效
            setCanceledOnTouchOutside(false) // 点dialog外面无效
            setOnKeyListener(AdvertisingKeyListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(R.layout.advertising_dialog, container, false)
        adjustLayoutSize(view)
        view.findViewById<Button>(R.id.closeBtn)?.setOnClickListener(AdvertisingCloseListener())
        // Tapping an ad with no url does nothing; otherwise the elapsed milliseconds go to the H5
        // page as showTime and the dialog closes.
        view.findViewById<ImageView>(R.id.adImgView)?.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // 判断链接是否为null或空 则跳过
                if (info?.url.isNullOrEmpty()) return
                val stayTime = (System.currentTimeMillis() - startTime).toFloat()
                activity?.startActivity(
                    AdvertisingH5Activity.newIntent(
                        context = activity as Context,
                        info = info!!,
                        showTime = stayTime
                    )
                )
                dismiss()
            }
        })
        // The timer starts here, before onViewCreated sets startTime, and runs in the fragment's
        // lifecycleScope, so it stops when the fragment is destroyed.
        closeAfterDelay()
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        startTime = System.currentTimeMillis()
        var data = arguments?.getString(ARG_INFO)
        if (!data.isNullOrEmpty()) {
            bindInfo(Gson().fromJson(data, AdvertisingInfoToken().type))
        }
    }

    /**
     * Reads view with !!, so it works only after onCreateView has returned a view.
     */
    fun bindInfo(info: AdvertisingInfo?) {
        this.info = info
        if (!info?.img1.isNullOrEmpty()) {
            Glide.with(view!!.context).load(info?.img1)
                .into(view!!.findViewById<ImageView>(R.id.adImgView))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun adjustLayoutSize(view: View) {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        // Width is 75% of the screen and height keeps a 7:10 ratio: a 1080 px wide screen gives
        // 810 by 1157 px before 30 dp is added to each dimension.
        val advertisingLayoutWidth = metrics.widthPixels * 0.75f
        val advertisingLayoutHeight = advertisingLayoutWidth / 7 * 10

        val layoutParams = view.findViewById<FrameLayout>(R.id.advertisingLayout)?.layoutParams
        layoutParams?.width = advertisingLayoutWidth.toInt() + DensityUtil.dp2px(30f)
        layoutParams?.height = advertisingLayoutHeight.toInt() + DensityUtil.dp2px(30f)

        // Assigning the params back makes the layout apply the new size.
        view.findViewById<FrameLayout>(R.id.advertisingLayout)?.layoutParams = layoutParams
    }

    private inner class AdvertisingCloseListener: View.OnClickListener {

        override fun onClick(p0: View?) {
            lifecycleScope.launch {
                // shown time is capped at 15 minutes
                val stayTime = if (System.currentTimeMillis() - startTime > 15 * 60 * 1000L) {
                    15 * 60 * 1000L
                } else {
                    System.currentTimeMillis() - startTime
                }
                viewModel.reportShowTime(activity!!, info, stayTime.toFloat() / 1000)
                delay(300)
                dismiss()
            }
        }
    }

    class AdvertisingKeyListener: DialogInterface.OnKeyListener {
        override fun onKey(p0: DialogInterface?, keyCode: Int, p2: KeyEvent?): Boolean {
            // Returns true only for the back key, which consumes it; all other keys fall through
            // to default handling.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    fun closeAfterDelay() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(AD_DELAY_MS)
            // The full 15 seconds is reported only if the coroutine was not cancelled during the
            // wait.
            if(isActive) {
                viewModel.reportShowTime(activity!!, info, 15f)
                delay(300)
                dismiss()
            }
        }
    }

    /**
     * Subclass that keeps the generic type, so Gson can build an AdvertisingInfo from the JSON.
     */
    private class AdvertisingInfoToken(): TypeToken<AdvertisingInfo>()

}
