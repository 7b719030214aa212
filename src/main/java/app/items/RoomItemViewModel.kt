/*
 * Fetches the rooms of one gate, keyed by gateid, through LocationApi and publishes the result as
 * a Resource on itemListLiveData. The unfiltered result is kept in items, which filterItems reads
 * to show a keyword subset. A tapped RoomItemInfo row is passed on through roomInfoResource.
 */
package app.items

import android.content.Context
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import api.LocationApi
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.ItemBean
import norrira.com.cn.deling.bean.ItemBeanViewModel
import norrira.com.cn.deling.bean.RoomItemInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RoomItemViewModel(private val repository: LocationApi) : ViewModel(), ItemBeanViewModel {

	val itemListLiveData = MutableLiveData<Resource<ArrayList<ItemBean>>>()
	override val itemListResource: MutableLiveData<Resource<ArrayList<ItemBean>>>
		get() = itemListLiveData

	/**
	 * Set only from handleDataItemClickListener, and only for RoomItemInfo rows.
	 */
	val roomInfoResource = MutableLiveData<RoomItemInfo>()
	//原始数据
	var items = ArrayList<ItemBean>()

	fun loadRooms(context: Context, gateid: Int) {
		//初始化
		items = arrayListOf()
		// Publishes the emptied list before the request, so the previous gate's rooms are not
		// shown meanwhile.
		itemListLiveData.value = Resource.success(items)
		launchRequest({
			val params = mapOf(Pair("gateid", gateid))
			val requestJson = ApiConfig.buildRequestJson(params)
			return@launchRequest repository.getRoomItems(requestJson)
		}, onSuccess = {
			when (it.returncode) {
				200200 -> {
					// The body is cast to a list; null and empty bodies both end as an empty
					// success list.
					val cItems: ArrayList<ItemBean>? = it.body as ArrayList<ItemBean>?
					if (cItems == null || cItems.isEmpty()) {
						this.items = ArrayList()
						itemListLiveData.value = Resource.success(items)
					} else {
						//转换成ItemBean bean
						this.items = ItemBeanViewModel.switchItemBeanList(cItems)
						itemListLiveData.value = Resource.success(items)
					}
				}
				200500 -> {
					itemListLiveData.value = Resource.cancelled(it.returnmessage)
				}
				// Cancels with the server message and, unlike 200500, also opens the login page.
				200501 -> {
					itemListLiveData.value = Resource.cancelled(it.returnmessage)
					DLApplication.startLoginPage(context)
				}
				else -> {
					throw Exception("")
				}
			}
		}, onError = {
			itemListLiveData.value = Resource.error(it)
		})
	}

	/**
	 * 根据关键字过滤数据
	 * 如需要网络手段，请自行实现filterItems内部逻辑
	 */
	fun filterItems(content: String) {
		when {
			content.isEmpty() -> itemListLiveData.value = Resource.success(items)
			else -> {
				val nitems = ArrayList(items
						.filter {
							// For example, keyword "2" keeps "Room 12" but not "Room 3"; a null
							// itemContent counts as no match.
							it.itemContent?.contains(content)
									?: false
						})
				itemListLiveData.value = Resource.success(nitems)
			}
		}
	}

	override fun handleDataItemClickListener(context: Context, itemBean: ItemBean) {
		// Items of any other type are ignored.
		if (itemBean is RoomItemInfo) {
			roomInfoResource.value = itemBean
		}
	}
}
