// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout room_applyrecord_activity: on an activity that shows room_applyrecord_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.room_applyrecord_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import norrira.com.cn.deling.R

val Activity.applyRecordRefreshLayout: SwipeRefreshLayout
    get() = findViewById(R.id.applyRecordRefreshLayout)

val Activity.applyRecordRecyclerView: RecyclerView
    get() = findViewById(R.id.applyRecordRecyclerView)
