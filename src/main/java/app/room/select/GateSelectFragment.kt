/*
 * Lists the gates of the area chosen elsewhere in the same activity, lets the user filter them by
 * text or jump to them by letter, and passes the picked gate on. Both view models are scoped to
 * the host activity, so the SelectRoomViewModel here is the same instance the room fragment uses.
 * When an area arrives in areaInfoLiveData, loadGates runs. The gate list's status then drives a
 * list refresh, an error or a message. A gate emitted by gateInfoResource is copied into
 * gateInfoLiveData for the next step.
 */
package app.room.select

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ViewModelModule
import app.error.ErrorHandler
import app.items.GateItemViewModel
import app.items.SelectRoomViewModel
import app.ui.base.BaseInflateFragment
import listener.LetterTouchListener
import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.LetterSideBar
import selector.SelectorAdapter

class GateSelectFragment : BaseInflateFragment() {

    /**
     * Obtained with the activity as owner, so this is the activity's shared instance rather than
     * one tied to this fragment.
     */
    val activityViewModel: SelectRoomViewModel by lazy {
        ViewModelProvider(activity!!)[SelectRoomViewModel::class.java]
    }
    /**
     * Activity-scoped and built through the ViewModelModule factory; it is handed to
     * SelectorAdapter, and its itemListLiveData feeds both the list observer and the letter
     * lookup.
     */
    val viewModel: GateItemViewModel by lazy {
        val factory = ViewModelModule.instance.provideGateItemFactory()
        ViewModelProvider(activity!!, factory)[GateItemViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): GateSelectFragment {
            // The arguments are an empty Bundle; the fragment takes no parameters.
            val args = Bundle()
            val fragment = GateSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setListeners() {
        requireView().findViewById<EditText>(R.id.gateSearchView).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every change, including when the field is cleared, so the filter is
                // always applied to the whole current text.
                viewModel.filterItems(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        view?.findViewById<LetterSideBar?>(R.id.letterSideBar)?.apply {
            setOnLetterTouchListener(object: LetterTouchListener{
                override fun onLetterTouch(letter: String, isTouching: Boolean) {
                    // While a finger is on the bar, the letter shows in letterView and the list
                    // jumps to the first item whose initialChar equals it exactly. With initials
                    // A, A, B and letter B, indexOfFirst gives 2 and the list scrolls to position
                    // 2. When nothing matches or no data is loaded, the result is -1 and nothing
                    // scrolls.
                    if (isTouching) {
                        requireView().findViewById<TextView>(R.id.letterView).text= letter
                        requireView().findViewById<TextView>(R.id.letterView).visibility= View.VISIBLE
                        // 查找该字母开头的第一项
                        val firstIndex = viewModel.itemListLiveData.value?.dataOrNull?.let { list ->
                            (list).indexOfFirst  { it.initialChar == letter }
                        } ?: -1
                        // 跳转到对应位置
                        if (firstIndex != -1) {
                            view?.findViewById<RecyclerView?>(R.id.selectGateRecyclerView)?.apply {
                                scrollToPosition(firstIndex)
                            }
                        }
                    } else {
                        requireView().findViewById<TextView>(R.id.letterView).visibility= View.GONE
                    }
                }

            })
        }
    }

    override fun initView() {
        // Each non-null area triggers a fresh gate load, so changing the area in the shared view
        // model reloads this list.
        activityViewModel.areaInfoLiveData.observe(this) { areaInfo ->
            areaInfo?.let {
                viewModel.loadGates(activity!!, it)
            }
        }
        // Forwards the chosen gate to the shared view model, where RoomSelectFragment observes it
        // to load rooms.
        viewModel.gateInfoResource.observe(this) { gateInfo ->
            activityViewModel.gateInfoLiveData.value = gateInfo
        }
        viewModel.itemListLiveData.observe(this) { gateInfoListResource ->
            // 0: 刷新列表, 1: 显示错误, 4: 显示消息
            when (gateInfoListResource.status) {
                0 -> {
                    // The adapter is read null-safely, so this does nothing until bindEvents has
                    // attached it.
                    requireView().findViewById<RecyclerView>(R.id.selectGateRecyclerView)
                        .adapter?.notifyDataSetChanged()
                }

                1 -> {
                    // A status 1 without a throwable shows nothing.
                    gateInfoListResource.throwableOrNull?.let {
                        ErrorHandler.show(activity!!, ErrorHandler.toErrorInfo(it))
                    }
                }

                4 -> {
                    gateInfoListResource.messageOrNull?.let { showMessage(it) }
                }
            }
        }
    }

    override fun bindViews(view: View) {
    }

    override fun bindEvents(view: View) {
        // The layout manager and the adapter are set through two lookups of the same RecyclerView;
        // both are skipped if the fragment has no view yet.
        this.view?.findViewById<RecyclerView?>(R.id.selectGateRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity!!)
        }
        this.view?.findViewById<RecyclerView?>(R.id.selectGateRecyclerView)?.apply {
            adapter = SelectorAdapter(activity!!, viewModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_gate_fragment
    }

    override fun loadData() {
    }

}
