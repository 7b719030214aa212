/*
 * Loads the city list from LocationApi through launchRequest and turns the response code into a
 * Resource on itemListLiveData. A non-empty list is converted to ItemBean form and kept in items
 * as the unfiltered copy. filterItems always works from that copy, so it returns nothing useful
 * until loadCityList has succeeded. A tapped CityInfo is published on cityInfoResource for the
 * screen to act on.
 */
package app.items

import android.content.Context
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import api.LocationApi
import cache.AppCache
import cachedata.CacheData
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.CityInfo
import norrira.com.cn.deling.bean.ItemBean
import norrira.com.cn.deling.bean.ItemBeanViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class CityItemViewModel(private val repository: LocationApi) : ViewModel(), ItemBeanViewModel {

	/**
	 * itemListResource returns this same object, so observers of either name see the same updates.
	 */
	val itemListLiveData = MutableLiveData<Resource<ArrayList<ItemBean>>>()
	override val itemListResource: MutableLiveData<Resource<ArrayList<ItemBean>>>
		get() = itemListLiveData

	val cityInfoResource = MutableLiveData<CityInfo>()

	//原始数据
	var items = ArrayList<ItemBean>()

	fun loadCityList(context: Context) {
		launchRequest({
			val params = mapOf<String, Any>()
			val requestJson = ApiConfig.buildRequestJson(params)
			return@launchRequest repository.getCities(requestJson)
		}, onSuccess = {
			when (it.returncode) {
				// A null or empty body still counts as success and publishes an empty list. The
				// cache update runs only when the list has entries.
				200200 -> {
					val cItems: ArrayList<ItemBean>? = it.body as ArrayList<ItemBean>?
					if (cItems == null || cItems.isEmpty()) {
						this.items = ArrayList()
						itemListLiveData.value = Resource.success(items)
					} else {
						//缓存数据
						AppCache.save(AppCache.get().update(CacheData.of(context)))
						//转换成ItemBean bean
						this.items = ItemBeanViewModel.switchItemBeanList(cItems)
						itemListLiveData.value = Resource.success(items)
					}
				}
				// The cancelled state carries the server message and is posted before the login
				// page opens.
				200501 -> {
					//token失效
					itemListLiveData.value = Resource.cancelled(it.returnmessage)
					DLApplication.startLoginPage(context)
				}
				else -> {
					// Any code other than 200200 or 200501 is thrown as an exception carrying
					// returnmessage.
					throw Exception(it.returnmessage)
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
			// An empty query restores the full list. Each search filters items itself rather than
			// the last result, so shortening the query widens the result again.
			content.isEmpty() -> itemListLiveData.value = Resource.success(items)
			else -> {
				val nitems = ArrayList(items
						.filter {
							// The match is a case-sensitive substring test, and entries with a
							// null itemContent are dropped. For example, "jing" keeps both
							// "Beijing" and "Nanjing", while "Bei" keeps only the first.
							it.itemContent?.contains(content)
									?: false
						})
				itemListLiveData.value = Resource.success(nitems)
			}
		}
	}

	override fun handleDataItemClickListener(context: Context, itemBean: ItemBean) {
		// Items that are not CityInfo are ignored, and cityInfoResource keeps its previous value.
		if (itemBean is CityInfo) {
			cityInfoResource.value = itemBean
		}
	}
}
