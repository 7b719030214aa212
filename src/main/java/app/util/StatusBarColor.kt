package app.util

import android.app.Activity

/** Colours the status bar, as [StatusBarUtils.setStatusBarColor2] does; the room screens call it by this name. */
fun setStatusBarColor2(activity: Activity, statusColor: Int) = StatusBarUtils.setStatusBarColor2(activity, statusColor)
