/*
 * Shows a searchable list of areas for the city picked elsewhere in the same activity, and reports
 * the chosen area back to that activity. The activity-scoped SelectRoomViewModel carries data
 * between fragments: a selected city arriving there makes AreaItemViewModel load its areas, and
 * each area that view model emits is posted back to the activity view model. The RecyclerView's
 * SelectorAdapter is built on the same fragment view model, so list updates only need a redraw.
 * Typing in the search box re-filters the items, and touching the letter side bar jumps to the
 * first item with that initial.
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
import app.items.AreaItemViewModel
import app.items.SelectRoomViewModel

import app.ui.base.BaseInflateFragment

import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.LetterSideBar

import app.error.ErrorHandler

import listener.LetterTouchListener

import selector.SelectorAdapter

class AreaSelectFragment : BaseInflateFragment() {

    /**
     * Scoped to the host activity, so CitySelectFragment sees the same instance. The lazy getter
     * uses activity!!, so its first access must happen while the fragment is attached.
     */
    val activityViewModel: SelectRoomViewModel by lazy { ViewModelProvider(activity!!).get(SelectRoomViewModel::class.java) }
    /**
     * Scoped to this fragment and built by the factory from ViewModelModule.instance. It supplies
     * the area list, the filter and the selected area used below.
     */
    val viewModel: AreaItemViewModel by lazy { ViewModelProvider(this, ViewModelModule.instance.provideAreaItemFactory()).get(AreaItemViewModel::class.java) }

    companion object {

        @JvmStatic
        fun newInstance() =
            AreaSelectFragment().apply {
                // The Bundle is empty, so the fragment reads no arguments.
                arguments = Bundle().apply {
                }
            }
    }


    override fun initView() {
        // A null city is skipped, so areas load only after a real city has been posted.
        activityViewModel.getSelectCityInfo().observe(this) { it1 ->
            it1?.let {
                viewModel.loadCityItems(activity!!, it)
            }
        }
        // Every area this view model emits is posted to the activity view model. postValue
        // delivers the value on the main thread later, not right away.
        viewModel.getAreaLiveData().observe(this) { it1 ->
            activityViewModel.getSelectAreaInfo().postValue(it1)
        }

        // Only statuses 0, 1 and 4 are handled; any other status leaves the screen unchanged.
        viewModel.itemListLiveData.observe(this) { it ->
            when (it.status) {
                0 -> {
                    // No list is passed here. The adapter was built on the same view model in
                    // bindEvents, so this branch only tells it to redraw.
                    view?.findViewById<RecyclerView>(R.id.selectAreaRecyclerView)?.adapter?.notifyDataSetChanged()
                }
                1 -> {
                    it.throwableOrNull.let { throwable ->
                        if (throwable != null) {
                            // The error dialog appears only when the resource actually carries a
                            // throwable.
                            val errorInfo = ErrorHandler.toErrorInfo(throwable)
                            ErrorHandler.show(
                                activity!!,
                                errorInfo
                            )
                        }
                    }
                }
                4 -> {
                    // The message is shown only when it is present.
                    val message = it.messageOrNull
                    if (message != null) showMessage(message)
                }
            }
        }
    }
    override fun bindEvents(view: View) {
        // the fragment's own view, not the parameter
        this.view?.findViewById<RecyclerView>(R.id.selectAreaRecyclerView)?.let {
            // With no orientation given, the list scrolls vertically.
            it.layoutManager = LinearLayoutManager(activity)
            it.adapter = SelectorAdapter(activity!!, viewModel)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.room_area_fragment
    }

    override fun loadData() {
    }

    override fun bindViews(view: View) {
    }

    override fun setListeners() {
        // Every text change sends the whole current query to the view model, not just the changed
        // characters.
        view?.findViewById<EditText>(R.id.areaSearchView)?.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.filterItems(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        view?.findViewById<LetterSideBar>(R.id.letterSideBar)?.setOnLetterTouchListener(object : LetterTouchListener {
            override fun onLetterTouch(letter: String, isTouching: Boolean) {
                // While the finger is down, the touched letter appears in the letterView overlay.
                if (isTouching) {
                    view?.findViewById<TextView>(R.id.letterView)?.text = letter
                    view?.findViewById<TextView>(R.id.letterView)?.visibility = View.VISIBLE

                    // 滑动到首字母对应的 Item
                    viewModel.itemListLiveData.value?.dataOrNull?.let {
                        // 在数据列表中找到对应首字母的位置
                        val position = it.indexOfFirst { item -> item.initialChar == letter }

                        // indexOfFirst returns -1 when no item has that initial, and then the list
                        // does not move. For example, with initials A, A, B and letter B, the
                        // position is 2.
                        if (position != -1) {
                            // 滑动 RecyclerView 到对应位置
                            view?.findViewById<RecyclerView>(R.id.selectAreaRecyclerView)
                                ?.scrollToPosition(position)
                        }
                    }
                } else {
                    // Lifting the finger hides the overlay, and the scroll position stays where it
                    // is.
                    view?.findViewById<TextView>(R.id.letterView)?.visibility = View.GONE
                }
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
