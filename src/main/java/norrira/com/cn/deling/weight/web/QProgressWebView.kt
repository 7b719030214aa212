/*
 * Puts a horizontal ProgressBar inside the WebView as a child, full width and 3 dp tall, and
 * drives it from the chrome client's progress callback. Assigning a plain WebViewClient is what
 * keeps link navigation inside this view instead of handing it elsewhere.
 */
package norrira.com.cn.deling.weight.web

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.util.DensityUtil

/** A WebView with a thin progress bar on top while a page loads; pages open inside it, with JavaScript on. */
@SuppressLint("SetJavaScriptEnabled")
class QProgressWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    /**
     * A max of 100 matches the 0 to 100 range that onProgressChanged reports, so newProgress can
     * be assigned directly.
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }

    init {
        addView(progressBar, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(3f)))
        settings.javaScriptEnabled = true
        webViewClient = WebViewClient()
        webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                progressBar.progress = newProgress
                // The bar hides at 100. A later lower value, for example 10 when the next page
                // starts, makes it visible again.
                progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
            }
        }
    }
}
