/*
 * Sets itself as the global context at startup and turns off logging in three log utilities. The
 * companion gives callers one path back to login: it clears the stored user, finishes the tracked
 * activities, then starts the login page.
 */
package norrira.com.cn.deling.base

import android.app.Application
import android.content.Context
import android.content.Intent
import norrira.com.cn.deling.ui.login.LoginPageActivity
import com.dl.bluelock.util.BleLog
import com.dl.bluelock.util.OpenDoorLogUtils
import app.util.AppLog
import app.ui.base.ActivityStack
import app.ui.base.UserSessionManager

class DLApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        mContext = this

        // log
        BleLog.DEBUGLOG = false
        OpenDoorLogUtils.DEBUGLOG = false
        AppLog.setLoggingEnabled(false)
    }

    companion object {
        val className: String = DLApplication::class.java.simpleName
        /**
         * Assigned in onCreate; reading it before the application is created throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        fun startLoginPage(context: Context) {
            UserSessionManager.clearUser()
            ActivityStack.finishAll()
            // A new task, since the callers also pass a view model's or the application's context.
            context.startActivity(LoginPageActivity.createIntent(context, false).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

}
