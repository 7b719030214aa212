// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout room_infolist_activity: on an activity that shows room_infolist_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.room_infolist_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import norrira.com.cn.deling.R

val Activity.myRoomRefreshView: SwipeRefreshLayout
    get() = findViewById(R.id.myRoomRefreshView)

val Activity.myRoomRecyclerView: RecyclerView
    get() = findViewById(R.id.myRoomRecyclerView)
