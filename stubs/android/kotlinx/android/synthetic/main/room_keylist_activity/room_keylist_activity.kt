// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout room_keylist_activity: on an activity that shows room_keylist_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.room_keylist_activity

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R

val Activity.keyListRecyclerView: RecyclerView
    get() = findViewById(R.id.keyListRecyclerView)
