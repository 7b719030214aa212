/*
 * Holds the area list of one city for a list screen. loadCityItems clears the list, requests the
 * city's areas by id through LocationApi and publishes the converted items. filterItems
 * republishes the items whose text contains a keyword. A click on an area item publishes it
 * through getAreaLiveData.
 */
package app.items

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.LocationApi
import app.api.ApiConfig
import app.api.Resource
import app.launch.launchRequest
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.bean.AreaInfo
import norrira.com.cn.deling.bean.CityInfo
import norrira.com.cn.deling.bean.ItemBean
import norrira.com.cn.deling.bean.ItemBeanViewModel

class AreaItemViewModel(
    private val cityRepository: LocationApi
): ViewModel(), ItemBeanViewModel {

    private val areaLiveData = MutableLiveData<AreaInfo>()
    val itemListLiveData = MutableLiveData<Resource<ArrayList<ItemBean>>>()
    override val itemListResource: MutableLiveData<Resource<ArrayList<ItemBean>>> get() {
        return itemListLiveData
    }

    var items = arrayListOf<ItemBean>()

    /**
     * Matching is a case-sensitive substring test and keeps the list's order. For example, items
     * reading "A1" and "B2" with the keyword "1" leave only "A1". Items with no text never match,
     * and an empty keyword shows the whole list again.
     */
    fun filterItems(keyword: String) {
        if (keyword.isEmpty()) {
            itemListLiveData.value = Resource.success(items)
        } else {
            val filterItems = arrayListOf<ItemBean>()
            val orderedItems = arrayListOf<ItemBean>()

            items.forEach { item ->
                val itemContent = item.getItemContent()
                if (itemContent != null && itemContent.contains(keyword)) {
                    orderedItems.add(item)
                }
            }

            orderedItems.forEach { item ->
                filterItems.add(item)
            }
            itemListLiveData.value = Resource.success(filterItems)
        }
    }

    /**
     * Items that are not AreaInfo are ignored, so only area picks reach areaLiveData.
     */
    override fun handleDataItemClickListener(context: Context, itemBean: ItemBean) {
        if (itemBean is AreaInfo) {
            areaLiveData.value = itemBean
        }
    }

    fun getAreaLiveData(): MutableLiveData<AreaInfo> {
        return areaLiveData
    }

    fun loadCityItems(context: Context, info: CityInfo) {
        // The list is emptied before the request, so the screen shows no items from an earlier
        // city while the request runs, and a filter during that wait finds nothing.
        items = arrayListOf<ItemBean>()
        itemListLiveData.value = Resource.success(items)
        launchRequest(
            request = {
                val params = mapOf("cityid" to info.cityId)
                val requestData = ApiConfig.buildRequestJson(params)
                cityRepository.getAreas(requestData)
            },
            onSuccess = { response ->
                when (response.returncode) {
                    200200 -> {
                        // A null or empty body publishes an empty list rather than an error.
                        val data = response.body as ArrayList<ItemBean>?
                        if (data == null || data.isEmpty()) {
                            items = arrayListOf<ItemBean>()
                            itemListLiveData.value = Resource.success(items)
                        } else {
                            // items is replaced with the converted list so later filterItems calls
                            // search the new city's areas.
                            items = ItemBeanViewModel.switchItemBeanList(data)
                            itemListLiveData.value = Resource.success(items)
                        }
                    }
                    200501 -> {
                        // The server's message goes with the cancelled state, and the login page
                        // is opened from the given context.
                        itemListLiveData.value = Resource.cancelled(response.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception(response.returnmessage)
                }
            },
            onError = { throwable ->
                itemListLiveData.value = Resource.error(throwable)
            }
        )
    }

}

/** The area list's search reads an item's text through its getter. */
private fun ItemBean.getItemContent(): String? = itemContent
