// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout selector_time_dialog: on a view inflated from selector_time_dialog, each property finds the view with its id.
package kotlinx.android.synthetic.main.selector_time_dialog.view

import android.view.View
import android.widget.TextView
import norrira.com.cn.deling.R

val View.timeSelectorTitle: TextView
    get() = findViewById(R.id.timeSelectorTitle)

val View.negativeBtn: TextView
    get() = findViewById(R.id.negativeBtn)

val View.positiveBtn: TextView
    get() = findViewById(R.id.positiveBtn)

val View.oneYearBtn: TextView
    get() = findViewById(R.id.oneYearBtn)

val View.twoYearBtn: TextView
    get() = findViewById(R.id.twoYearBtn)

val View.threeYearBtn: TextView
    get() = findViewById(R.id.threeYearBtn)

val View.fiveYearBtn: TextView
    get() = findViewById(R.id.fiveYearBtn)
