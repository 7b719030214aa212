/*
 * Shows short toasts through one shared reference, cancelling the previous toast so rapid calls
 * replace one another instead of queuing.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtils {
    private var toast: Toast? = null
    @JvmStatic
    fun showToast(context: Context, content: String) {
        toast?.cancel()
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT)
        toast!!.show()
    }

    @JvmStatic
    fun showCenteredToast(context: Context, content: String) {
        toast?.cancel()
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT)
        // Centred on screen with zero offset.
        toast!!.setGravity(Gravity.CENTER, 0, 0)
        toast!!.show()
    }
}
