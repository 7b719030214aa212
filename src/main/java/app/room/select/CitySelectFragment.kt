/*
 * Shows a searchable list of cities and publishes the chosen city to the activity-scoped
 * SelectRoomViewModel. AreaSelectFragment observes that city to load its areas. loadData asks
 * CityItemViewModel for the city list, and the RecyclerView's SelectorAdapter is built on that
 * same view model. Status changes in itemListLiveData trigger a redraw, an error dialog or a
 * message. Typing in the search box re-filters the items, and the letter side bar scrolls to the
 * first item whose initial matches the touched letter.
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
import app.items.CityItemViewModel
import app.items.SelectRoomViewModel

import app.ui.base.BaseInflateFragment

import norrira.com.cn.deling.R
import norrira.com.cn.deling.weight.LetterSideBar

import app.error.ErrorHandler

import listener.LetterTouchListener

import selector.SelectorAdapter

class CitySelectFragment : BaseInflateFragment() {
    /**
     * Scoped to the host activity, so this is the same instance AreaSelectFragment reads the
     * selected city from. The lazy getter uses activity!!, so the fragment must be attached when
     * it is first read.
     */
    val activityViewModel: SelectRoomViewModel by lazy { ViewModelProvider(activity!!).get(SelectRoomViewModel::class.java) }
    /**
     * Scoped to this fragment and built through ViewModelModule.instance's city factory. It
     * supplies the list, the filter and the selected city.
     */
    val viewModel: CityItemViewModel by lazy { ViewModelProvider(this, ViewModelModule.instance.provideCityItemFactory()).get(CityItemViewModel::class.java) }

    companion object {
         @JvmStatic
    fun newInstance() =
            CitySelectFragment().apply {
                // The Bundle is empty, so the fragment reads no arguments.
                arguments = Bundle().apply {
                }
            }
    }

    override fun loadData() {
        // Loading needs the activity as context, and activity!! throws if the fragment is not
        // attached at this point.
        viewModel.loadCityList(activity!!)
    }

    override fun bindViews(view: View) {
    }

    override fun bindEvents(view: View) {
        // the fragment's own view, not the parameter
        this.view?.findViewById<RecyclerView>(R.id.selectCityRecyclerView)?.let {
            it.layoutManager = LinearLayoutManager(activity!!)
            // The adapter gets the view model itself rather than a copy of the list, which is why
            // the observer below only needs notifyDataSetChanged.
            it.adapter = SelectorAdapter(activity!!, viewModel)
        }
    }

    override fun initView() {

        // Each city emitted here is forwarded to the activity view model. postValue delivers it on
        // the main thread later, and that update is what starts the area load in
        // AreaSelectFragment.
        viewModel.cityInfoResource.observe(this) { cityInfo -> //选择城市 更新到选择数据中
            activityViewModel.getSelectCityInfo().postValue(cityInfo)
        }
        // Only statuses 0, 1 and 4 are handled; any other value leaves the view unchanged.
        viewModel.itemListLiveData.observe(this) { it ->
            when (it.status) {
                0 -> {
                    view?.findViewById<RecyclerView>(R.id.selectCityRecyclerView)?.adapter?.notifyDataSetChanged()
                }
                1 -> {
                    // A plain let is used rather than ?.let, so the null check inside is what
                    // keeps the error dialog from showing without a throwable.
                    it.throwableOrNull.let { throwable ->
                        if (throwable != null) {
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

    override fun getLayoutId(): Int {
        return R.layout.room_city_fragment
    }

    override fun setListeners() {
        view?.findViewById<EditText>(R.id.citySearchView)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // The full current text is sent on every change, so the view model re-filters from
            // scratch on each keystroke.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                viewModel.filterItems(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })
        view?.findViewById<LetterSideBar>(R.id.letterSideBar)
            ?.setOnLetterTouchListener(object : LetterTouchListener {
                override fun onLetterTouch(letter: String, isTouching: Boolean) {
                    // While the finger is down, the letter appears in the letterView overlay.
                    if (isTouching) {
                        view?.findViewById<TextView>(R.id.letterView)?.text = letter
                        view?.findViewById<TextView>(R.id.letterView)?.visibility =
                            View.VISIBLE

                        // 滑动到首字母对应的 Item
                        viewModel.itemListLiveData.value?.dataOrNull?.let {
                            // 在数据列表中找到对应首字母的位置
                            val position =
                                it.indexOfFirst { item -> item.initialChar == letter }

                            // -1 means no item has that initial, and then no scroll happens. For
                            // example, with initials A, B, B, C and letter B, the list scrolls to
                            // position 1, the first B.
                            if (position != -1) {
                                // 滑动 RecyclerView 到对应位置
                                view?.findViewById<RecyclerView>(R.id.selectCityRecyclerView)
                                    ?.scrollToPosition(position)
                            }
                        }
                    } else {
                        // Releasing the side bar hides the overlay, and the list keeps its scroll
                        // position.
                        view?.findViewById<TextView>(R.id.letterView)?.visibility =
                            View.GONE
                    }
                }
            })
    }

    /**
     * Only the base class teardown runs; this fragment releases nothing of its own here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
