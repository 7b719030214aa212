package app.util

import android.content.Context
import android.content.res.Resources
import android.net.ConnectivityManager
import kotlin.math.roundToInt

/** dp to pixels, the network's state and the phone number check. */
object DensityUtil {
    fun toPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    fun dp2px(dp: Float): Int = toPx(dp).roundToInt()

    private fun activeNetwork(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    fun isNetworkAvailable(context: Context): Boolean = activeNetwork(context)?.isConnected == true

    fun isMobileNetwork(context: Context): Boolean = activeNetwork(context)?.type == ConnectivityManager.TYPE_MOBILE

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    fun isPhoneNumber(phone: String?): Boolean = phone != null && Regex("^1[3-9]\\d{9}$").matches(phone)
}
