// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout personal_info_activity: on an activity that shows personal_info_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.personal_info_activity

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import norrira.com.cn.deling.R

val Activity.personal_info_layout: LinearLayout
    get() = findViewById(R.id.personal_info_layout)

val Activity.headImgLayout: LinearLayout
    get() = findViewById(R.id.headImgLayout)

val Activity.headImg: ImageView
    get() = findViewById(R.id.headImg)

val Activity.userNameText: EditText
    get() = findViewById(R.id.userNameText)

val Activity.sexLayout: LinearLayout
    get() = findViewById(R.id.sexLayout)

val Activity.userSexText: TextView
    get() = findViewById(R.id.userSexText)

val Activity.infoSubmitBtn: Button
    get() = findViewById(R.id.infoSubmitBtn)
