// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout room_certification_activity: on an activity that shows room_certification_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.room_certification_activity

import android.app.Activity
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import norrira.com.cn.deling.R

val Activity.propertorName: EditText
    get() = findViewById(R.id.propertorName)

val Activity.propertorPhone: TextView
    get() = findViewById(R.id.propertorPhone)

val Activity.roomSelectorName: TextView
    get() = findViewById(R.id.roomSelectorName)

val Activity.identitySelectorName: TextView
    get() = findViewById(R.id.identitySelectorName)

val Activity.agreeProtocolBtn: CheckBox
    get() = findViewById(R.id.agreeProtocolBtn)

val Activity.delingProtocolBtn: TextView
    get() = findViewById(R.id.delingProtocolBtn)

val Activity.submitApplyBtn: Button
    get() = findViewById(R.id.submitApplyBtn)
