// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout inhabitant_add_activity: on an activity that shows inhabitant_add_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.inhabitant_add_activity

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import norrira.com.cn.deling.R

/**
 * Each read calls findViewById again in this stub, whereas Kotlin Android Extensions caches each
 * view it finds on an activity.
 */
val Activity.inhabitantName: EditText
    get() = findViewById(R.id.inhabitantName)

val Activity.inhabitantPhone: EditText
    get() = findViewById(R.id.inhabitantPhone)

val Activity.roomSelectorBtn: LinearLayout
    get() = findViewById(R.id.roomSelectorBtn)

val Activity.roomSelectorName: TextView
    get() = findViewById(R.id.roomSelectorName)

val Activity.identitySelectorBtn: LinearLayout
    get() = findViewById(R.id.identitySelectorBtn)

val Activity.identitySelectorName: TextView
    get() = findViewById(R.id.identitySelectorName)

val Activity.valueTimeSelectorBtn: LinearLayout
    get() = findViewById(R.id.valueTimeSelectorBtn)

val Activity.valueTimeSelectorName: TextView
    get() = findViewById(R.id.valueTimeSelectorName)

val Activity.agreeProtocolBtn: CheckBox
    get() = findViewById(R.id.agreeProtocolBtn)

val Activity.delingProtocolBtn: TextView
    get() = findViewById(R.id.delingProtocolBtn)

val Activity.submitApplyBtn: Button
    get() = findViewById(R.id.submitApplyBtn)
