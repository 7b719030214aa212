/*
 * Hosts the personal page built with data binding: createView inflates the binding and hands it
 * the view model, host context and image ids, and bindEvents later writes visibility through that
 * same binding. Loading is driven by a lifecycle observer, so the room identity and user info
 * refresh on every start and the room list on every resume. Two view model streams are observed:
 * roomIdentity picks which menu rows show, and toastEvent surfaces messages. The title bar's
 * settings icon opens SettingActivity.
 */
package norrira.com.cn.deling.ui.home

import norrira.com.cn.deling.bean.Identity_Tenant
import norrira.com.cn.deling.bean.Identity_Family
import norrira.com.cn.deling.bean.Identity_Owner
import app.api.Resource
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import app.ui.base.BaseFragment
import norrira.com.cn.deling.R
import norrira.com.cn.deling.ui.other.SettingActivity
import app.databinding.PersonalPageFragmentBinding
import ads.PersonalPageViewModel
import widget.TitleBar

/**
 * "My" page. Data is reloaded on lifecycle events, and menu entries are shown or hidden by the
 * roomIdentity value.
 */
class PersonalPageFragment : BaseFragment() {
    val viewModel: PersonalPageViewModel by lazy {
        ViewModelProvider(this).get(PersonalPageViewModel::class.java)
    }

    /**
     * Assigned in createView; any access before that, including from bindEvents, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataBinding: PersonalPageFragmentBinding

    companion object Launcher {
        @JvmStatic
        fun newInstance(): PersonalPageFragment {
            // Arguments are an empty Bundle; nothing is read back from them.
            val args = Bundle()
            val fragment = PersonalPageFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup?): View {
        dataBinding = DataBindingUtil.inflate<PersonalPageFragmentBinding>(inflater, R.layout.personal_page_fragment,container,false)
        dataBinding.setViewModel(viewModel)
        // The host activity serves as the binding's context, and the same drawable is given as
        // both error and placeholder id.
        dataBinding.setContext(activity as Context)
        dataBinding.setErrorId(R.drawable.ic_default_headimg)
        dataBinding.setPlaceholderId(R.drawable.ic_default_headimg)
        return dataBinding.root
    }

    override fun loadData() {
        // Annotated methods run on matching lifecycle events, and addObserver replays events up to
        // the current state, so adding it late still triggers the start and resume loads.
        val observer: LifecycleObserver = object : LifecycleObserver {
            // Both ON_START handlers run on every start, so the room identity and the user info
            // refresh each time the page becomes visible again.
            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun initRoomIdentity() {
                viewModel.refreshRoomIdentity()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun initUserInfo() {
                viewModel.loadUserInfo()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun requestRoomList() {
                // Needs the fragment attached, since the host activity is passed with a non-null
                // assertion.
                viewModel.loadRooms(activity!!)
            }
        }

        this.lifecycle.addObserver(observer)
    }

    override fun setListeners(view: View) {
    }

    override fun bindEvents() {
        viewModel.roomIdentity.observe(this) { type ->
            if (type != null) {
                // Owner shows all four rows; family and tenant both show only visit apply and
                // property repair; any other value hides all four. For example, Identity_Tenant
                // leaves two rows visible and two gone.
                if (type == Identity_Owner) {
                    dataBinding.inhabitantManagerLayout.visibility = View.VISIBLE
                    dataBinding.addInhabitantLayout.visibility = View.VISIBLE
                    dataBinding.visitApplyLayout.visibility = View.VISIBLE
                    dataBinding.propertyRepairLayout.visibility = View.VISIBLE
                }else if(type==Identity_Family){
                    dataBinding.inhabitantManagerLayout.visibility = View.GONE
                    dataBinding.addInhabitantLayout.visibility = View.GONE
                    dataBinding.visitApplyLayout.visibility = View.VISIBLE
                    dataBinding.propertyRepairLayout.visibility = View.VISIBLE
                }else if(type==Identity_Tenant){
                    dataBinding.inhabitantManagerLayout.visibility = View.GONE
                    dataBinding.addInhabitantLayout.visibility = View.GONE
                    dataBinding.visitApplyLayout.visibility = View.VISIBLE
                    dataBinding.propertyRepairLayout.visibility = View.VISIBLE
                }else{
                    dataBinding.inhabitantManagerLayout.visibility = View.GONE
                    dataBinding.addInhabitantLayout.visibility = View.GONE
                    dataBinding.visitApplyLayout.visibility = View.GONE
                    dataBinding.propertyRepairLayout.visibility = View.GONE
                }
            }
          

        }

        viewModel.toastEvent.observe(this) { resource ->
            // 4：提示消息
            if (resource.status == Resource.STATUS_CANCELLED) {
                val message = resource.messageOrNull
                if (!message.isNullOrEmpty()) {
                    showMessage(message)
                }
            }
        }
    }

    override fun bindViews(view: View) {
        //设置标题
        TitleBar.TitleBarBuilder(activity, view.findViewById<View>(R.id.personalpage_layout) as ViewGroup)
            .setBackgroundColor(R.color.mThemeColor)
            .setTitle(getString(R.string.myText))
            .setTitleColor(android.R.color.white)
            .setRightIcon(R.drawable.ic_setting)
            .setRightClickListener(View.OnClickListener {
                startActivity(SettingActivity.createIntent(activity as Context))
            })
            .build()

    }

}
