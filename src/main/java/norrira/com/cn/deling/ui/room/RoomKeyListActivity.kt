/*
 * Shows the keys of one room. newIntent serialises a RoomInfo to JSON under EXTRA_ROOM_INFO. On
 * start, DoorOpenViewModel reads the room back from the launching intent. The adapter is built on
 * the view model rather than on a list, and each change of the observed keys only triggers a full
 * refresh.
 */
package norrira.com.cn.deling.ui.room

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.items.DoorOpenViewModel
import app.room.list.KeyInfoAdapter
import app.ui.base.BaseLoadingActivity
import app.util.setStatusBarColor
import widget.TitleBar
import norrira.com.cn.deling.R
import norrira.com.cn.deling.bean.RoomInfo
import com.google.gson.Gson
import kotlinx.android.synthetic.main.room_keylist_activity.*

class RoomKeyListActivity : BaseLoadingActivity() {
    companion object NAVIGATOR{
        const val EXTRA_ROOM_INFO = "Extra_RoomInfo"

        fun newIntent(context: Context,roomInfo: RoomInfo):Intent{
            val intent = Intent(context,RoomKeyListActivity::class.java)
            // Passing a Gson JSON string means RoomInfo needs no Parcelable support; the reader
            // must parse the same key with a matching type.
            intent.putExtra(EXTRA_ROOM_INFO, Gson().toJson(roomInfo))
            return intent
        }

        /** The room's key list, as a My rooms row opens it. */
        fun createIntent(context: Context, roomInfo: RoomInfo) = newIntent(context, roomInfo)
    }


    private val viewModel:DoorOpenViewModel by lazy{
        // Uses the default factory, so DoorOpenViewModel must be constructible without arguments.
        ViewModelProvider(this).get(DoorOpenViewModel::class.java)
    }

    override fun initObserver() {
        // The room comes from this activity's own intent, so a relaunch with a new intent is not
        // picked up here.
        viewModel.loadRoomFromIntent(intent)
    }

    override fun initData() {
        viewModel.getKeys().observe(this, Observer {
            // The emitted value is ignored and every row is redrawn.
            keyListRecyclerView?.adapter?.notifyDataSetChanged()
        })

    }

    override fun initOther() {

    }

    override fun initIntent() {
        setContentView(R.layout.room_keylist_activity)
    }

    override fun initListener() {
        // The layout manager must be set for RecyclerView to lay out any rows.
        keyListRecyclerView?.layoutManager = LinearLayoutManager(this)
        keyListRecyclerView?.adapter = KeyInfoAdapter(this,viewModel)
    }

    override fun initView() {
        setStatusBarColor(this, ContextCompat.getColor(this, R.color.mThemeColor))
        val rootView = findViewById<ViewGroup>(R.id.room_keylist_layout)
        TitleBar.TitleBarBuilder(this, rootView)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.ketListText))
            .setTitleColor(android.R.color.white)
            .setLeftText("")
            .build()
    }
}
