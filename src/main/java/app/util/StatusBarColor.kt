package app.util

import android.app.Activity

/** Colours the status bar, as [StatusBarUtils.setStatusBarColor] does; the room screens call it by this name. */
fun setStatusBarColor(activity: Activity, statusColor: Int) = StatusBarUtils.setStatusBarColor(activity, statusColor)
