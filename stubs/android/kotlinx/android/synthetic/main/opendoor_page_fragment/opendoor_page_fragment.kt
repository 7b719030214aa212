// Replaces the kotlinx.android.synthetic (Kotlin Android Extensions) view accessors of layout opendoor_page_fragment: on a fragment whose view holds opendoor_page_fragment, each property finds the view with its id.
package kotlinx.android.synthetic.main.opendoor_page_fragment

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import norrira.com.cn.deling.R

/** The key list's title; the data binding of this layout knows it by the id opendoor_list. */
val Fragment.keyListTitle: TextView
    get() = requireView().findViewById(R.id.opendoor_list)

/** The recent-key list; the data binding of this layout knows it by the id opendoorList_view. */
val Fragment.myKeyList: RecyclerView?
    get() = view?.findViewById(R.id.opendoorList_view)
