// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout inhabitant_effective_fragment: on a fragment whose view holds inhabitant_effective_fragment, each property finds the view with its id.
package kotlinx.android.synthetic.main.inhabitant_effective_fragment

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import norrira.com.cn.deling.R

val Fragment.effectiveStateRefreshView: SwipeRefreshLayout
    get() = requireView().findViewById(R.id.effectiveStateRefreshView)

val Fragment.effectiveStateRecyclerView: RecyclerView?
    get() = view?.findViewById(R.id.effectiveStateRecyclerView)
