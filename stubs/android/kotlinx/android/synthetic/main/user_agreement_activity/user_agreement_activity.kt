// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout user_agreement_activity: on an activity that shows user_agreement_activity, each property finds the view with its id.
package kotlinx.android.synthetic.main.user_agreement_activity

import android.app.Activity
import android.widget.TextView
import norrira.com.cn.deling.R

val Activity.protocolText: TextView
    get() = findViewById(R.id.protocolText)
