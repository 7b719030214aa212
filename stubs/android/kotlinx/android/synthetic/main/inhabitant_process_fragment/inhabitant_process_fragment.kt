// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout inhabitant_process_fragment: on a fragment whose view holds inhabitant_process_fragment, each property finds the view with its id.
package kotlinx.android.synthetic.main.inhabitant_process_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import norrira.com.cn.deling.R

val Fragment.processStateRefreshView: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.processStateRefreshView)

val Fragment.processStateRecyclerView: RecyclerView
    get() = requireView().findViewById(R.id.processStateRecyclerView)
