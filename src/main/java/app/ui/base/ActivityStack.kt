/*
 * Keeps a process-wide, synchronized list of live activities so each can be tracked from creation
 * to destruction and all can be finished at once.
 */
package app.ui.base

import android.app.Activity
import java.util.Collections

object ActivityStack {
    val activities: MutableList<Activity> =
        Collections.synchronizedList(ArrayList())

    /**
     * 添加一个Activity到栈中
     * @param activity 要添加的Activity
     */
    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /**
     * 从栈中移除指定的Activity
     * @param activity 要移除的Activity
     */
    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    /**
     * 结束所有Activity
     */
    fun finishAll() {
        if (activities.isEmpty()) return
        for (activity in activities) {
            if (!activity.isFinishing) {
                activity.finish()
            }
        }
        // Emptying here means the later removeActivity calls from the activities being finished
        // find nothing and leave the list unchanged.
        activities.clear()
    }
}
