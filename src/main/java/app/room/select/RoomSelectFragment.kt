/*
 * Lists the rooms behind the gate chosen earlier in the same activity, lets the user filter them
 * by text or jump to them by letter, and returns the picked room to the calling activity. The
 * shared SelectRoomViewModel supplies the gate, whose gateid drives loadRooms, along with the area
 * and gate names that make up the room's full address. When roomInfoResource emits a room, it is
 * stamped with that address and serialized to JSON with Gson. It is then set as the activity's
 * RESULT_OK data under RoomCertificationActivity.EXTRA_ROOM_INFO, and the activity finishes. List
 * status changes refresh the RecyclerView, show errors or show messages.
 */
package app.room.select

import android.app.Activity
import android.content.Intent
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
import app.items.RoomItemViewModel
import app.items.SelectRoomViewModel
import app.ui.base.BaseInflateFragment
import listener.LetterTouchListener
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.room.RoomCertificationActivity
import norrira.com.cn.deling.weight.LetterSideBar
import com.google.gson.Gson
import selector.SelectorAdapter

class RoomSelectFragment : BaseInflateFragment() {

    /**
     * Activity-owned, so this is the same instance the gate fragment writes the selected gate
     * into.
     */
    val activityViewModel: SelectRoomViewModel by lazy {
        ViewModelProvider(activity!!)[SelectRoomViewModel::class.java]
    }
    /**
     * Activity-scoped RoomItemViewModel from the ViewModelModule factory; it also backs the
     * SelectorAdapter.
     */
    val viewModel: RoomItemViewModel by lazy {
        val factory = ViewModelModule.instance.provideRoomItemFactory()
        ViewModelProvider(activity!!, factory)[RoomItemViewModel::class.java]
    }

    companion object {
        @JvmStatic
        fun newInstance(): RoomSelectFragment {
            val args = Bundle()
            val fragment = RoomSelectFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun setListeners() {
        // Unlike the gate screen, every view lookup here is null-safe, so without a view the
        // listeners are simply not attached.
        view?.findViewById<EditText?>(R.id.roomSearchView)?.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // 执行搜索操作
                viewModel.filterItems(s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        view?.findViewById<LetterSideBar?>(R.id.letterSideBar)?.apply {
            setOnLetterTouchListener(object: LetterTouchListener {
                override fun onLetterTouch(letter: String, isTouching: Boolean) {
                    // This is the same letter jump as the gate list. With initials A, B, B and
                    // letter B, the index is 1; a -1 from no match or null data leaves the scroll
                    // position unchanged.
                    if (isTouching) {
                        view?.findViewById<TextView?>(R.id.letterView)?.text = letter
                        view?.findViewById<TextView?>(R.id.letterView)?.visibility =
                            View.VISIBLE
                        // 查找该字母开头的第一项
                        val firstIndex =
                            viewModel.itemListLiveData.value?.dataOrNull?.let { list ->
                                (list).indexOfFirst { it.initialChar == letter }
                            } ?: -1
                        // 跳转到对应位置
                        if (firstIndex != -1) {
                            view?.findViewById<RecyclerView?>(R.id.selectRoomRecyclerView)
                                ?.apply {
                                    scrollToPosition(firstIndex)
                                }
                        }
                    } else {
                        view?.findViewById<TextView?>(R.id.letterView)?.visibility =
                            View.GONE
                    }
                }

            })
        }
    }


    override fun initView() {
        // Reloads the rooms whenever a non-null gate is posted, keyed only by its gateid.
        activityViewModel.gateInfoLiveData.observe(this) {
            it?.let {
                viewModel.loadRooms(activity!!, it.gateid)
            }
        }
        viewModel.roomInfoResource.observe(this) { itemInfoResource ->
            itemInfoResource?.let {
                // The names are read at the moment of selection, so they reflect the latest area
                // and gate held by the shared view model.
                val areaName = activityViewModel.areaInfoLiveData.value?.name
                val gateName = activityViewModel.gateInfoLiveData.value?.name
                val roomName = itemInfoResource.name ?: ""
                // Empty or null parts are dropped along with their slash. Area Park, gate North
                // and room 101 give Park/North/101; with no gate name the result is Park/101, and
                // a null room name leaves a trailing slash, as in Park/North/.
                itemInfoResource.detailAddressName = buildString {
                    if (!areaName.isNullOrEmpty()) append("$areaName/")
                    if (!gateName.isNullOrEmpty()) append("$gateName/")
                    append(roomName)
                }
                // The whole room object, including the address just set, goes into the result as a
                // JSON string.
                val intent = Intent().apply {
                    putExtra(
                        RoomCertificationActivity.EXTRA_ROOM_INFO,
                        Gson().toJson(itemInfoResource).toString()
                    )
                }
                // The result is set before finish so that the calling activity receives it when
                // this one closes.
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }

        viewModel.itemListLiveData.observe(this) { areaInfoListResource ->
            // 0: 刷新列表, 1: 显示错误, 4: 显示消息
            when (areaInfoListResource.status) {
                0 -> {
                    // Notifies the whole list; nothing happens if the adapter is not yet attached.
                    requireView().findViewById<RecyclerView>(R.id.selectRoomRecyclerView)
                        .adapter?.notifyDataSetChanged()
                }

                1 -> {
                    areaInfoListResource.throwableOrNull?.let {
                        ErrorHandler.show(activity!!, ErrorHandler.toErrorInfo(it))
                    }
                }

                4 -> {
                    areaInfoListResource.messageOrNull?.let { showMessage(it) }
                }
            }
        }
    }

    override fun bindViews(view: View) {
    }

    override fun bindEvents(view: View) {
        // Two lookups of the same RecyclerView attach the linear layout manager and the adapter;
        // both are skipped when there is no view.
        this.view?.findViewById<RecyclerView?>(R.id.selectRoomRecyclerView)?.apply {
            layoutManager = LinearLayoutManager(activity!!)
        }
        this.view?.findViewById<RecyclerView?>(R.id.selectRoomRecyclerView)?.apply {
            adapter = SelectorAdapter(activity!!, viewModel)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.room_select_fragment
    }

    override fun loadData() {
    }

}
