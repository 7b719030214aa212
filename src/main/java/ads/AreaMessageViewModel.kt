/*
 * Fetches area messages from the server a page at a time, stores them in a local repository and
 * exposes the stored rows as a paged list for the UI. loadFirstPage requests page 1 and
 * replacePage rebuilds the store from it. After that, the boundary callback derives the next page
 * number from the stored row count, and loadPage appends that page's rows. The askedPage counter
 * is shared between the first-page reset and the callback. pageState reports the outcome of page
 * loads, and actionState reports the outcome of marking a message read.
 */
package ads

import android.content.Context
import androidx.lifecycle.LiveData
import api.AreaMessageApi
import api.AreaMessageRepository
import api.AreaMessageStateRepository
import app.SpConstant
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.data.db.entity.AreaMessage
import norrira.com.cn.deling.data.db.entity.AreaMessageState
import norrira.com.cn.deling.ui.home.MessageDetailActivity
import app.error.ErrorHandler
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.launch.CoroutineLauncher
import app.api.ApiConfig
import app.api.Resource
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppLog
import java.util.concurrent.atomic.AtomicInteger

class AreaMessageViewModel(
    private val api: AreaMessageApi,
    private val messageRepository: AreaMessageRepository,
    private val stateRepository: AreaMessageStateRepository) : ViewModel() {

    /**
     * The first request fetches prefetchDistance (40) rows as page 1 and later requests fetch
     * pageSize (20) rows. Because 40 is exactly two pages of 20, page 3 of size 20 starts at row
     * 41.
     */
    companion object {
        const val TAG = "AreaMessageViewModel"
        const val initialLoadSize = 20
        const val prefetchDistance = 40
        const val pageSize = 20

    }
    /**
     * pageState can carry success, a warning for an empty first page, a cancellation or an error,
     * while actionState is only set to cancelled, by markNoticeRead.
     */
    val pageState = MutableLiveData<Resource<Unit>>()
    val actionState = MutableLiveData<Resource<Unit>>()
    /** The page last asked for: a page's rows are stored one by one, each refreshing the list, so its end is reached more than once. */
    private val askedPage = AtomicInteger(1)
    /**
     * The list reads only from the repository's source. Network results reach it by being written
     * to the store, and with placeholders off the list grows as rows are added. The context is
     * kept by the callback for the login page and error display.
     */
    fun createPagedList(context: Context):LiveData<PagedList<AreaMessage>>{
        return LivePagedListBuilder(messageRepository.getPagedSource(),
            PagedList.Config.Builder().setInitialLoadSizeHint(initialLoadSize)
                .setEnablePlaceholders(false).setPageSize(pageSize)
                .setPrefetchDistance(prefetchDistance).build())
            .setBoundaryCallback(AreaMessageBoundaryCallback(context))
            .build()
    }

    /**
     * Resetting askedPage to 1 lets the callback request page 3 again after a refresh, even if
     * page 3 was asked for before.
     */
    fun loadFirstPage(context: Context){
        askedPage.set(1)
        loadPage(context,1, prefetchDistance)
    }

    /**
     * The local copy is set to read=1 and written back through add only after the server returns
     * 200200, and that write refreshes the list. A 200501 sets actionState to cancelled and opens
     * the login page, other codes do nothing, and errors are dropped by the empty onError.
     */
    private fun markNoticeRead(context: Context, message:AreaMessage){
        CoroutineLauncher.launchRequest(this,{

            val map = mapOf("userid" to SpConstant.UserId, "noticeid" to message.id)
            val jsonBody = ApiConfig.buildRequestJson(map)

            return@launchRequest api.confirmAreaMessage(jsonBody)

        }, onSuccess = { response ->

            when (response.returncode){
                200200 -> {
                    message.read = 1

                    CoroutineLauncher.launchWithDefaultHandler(this) {
                        messageRepository.add(message)
                    }
                }
                200501 ->{
                    actionState.value = Resource.cancelled(response.returnmessage)
                    DLApplication.startLoginPage(context)
                }

            }
        }, onError = { })
    }

    fun queryState(stateType : Int):AreaMessageState?{
        return stateRepository.getState(stateType)
    }
    /**
     * The detail screen opens at once without waiting for the read confirmation, so the read flag
     * changes in the list later.
     */
    fun openMessage(context: Context,message: AreaMessage){
        markNoticeRead(context,message)
        val intent = MessageDetailActivity.createIntent(context,message)
        context.startActivity(intent)
    }
    /**
     * It is an inner class so that it can use askedPage, loadPage and the view model's coroutine
     * scope.
     */
    inner class AreaMessageBoundaryCallback(val context: Context) : PagedList.BoundaryCallback<AreaMessage>(){

        override fun onZeroItemsLoaded() {
            super.onZeroItemsLoaded()
            // The first page is loaded when the tab resumes, so it is not asked for a second time here.
        }
        override fun onItemAtFrontLoaded(itemAtFront: AreaMessage) {
            super.onItemAtFrontLoaded(itemAtFront)
        }
        override fun onItemAtEndLoaded(itemAtEnd: AreaMessage) {
            super.onItemAtEndLoaded(itemAtEnd)

            CoroutineLauncher.launchWithDefaultHandler(this@AreaMessageViewModel) {
                val total = messageRepository.getCount()
                // Fewer stored rows than prefetchDistance means the first load came back short, so
                // no further page is requested.
                // A total that is no multiple of pageSize means the last page came back short: the
                // list is complete and asking again would only fetch the same rows.
                if (total >= prefetchDistance && total % pageSize == 0){
                    // the first load fetched prefetchDistance items, later pages hold pageSize items
                    var pageIndex = total - pageSize
                    // The server counts pages of pageSize rows: a total of 40 gives page 3 (rows
                    // 41-60) and 60 gives page 4.
                    var nextPageNum = pageIndex / pageSize + 1 + 1
                    // getAndSet stores nextPageNum and returns the previous value, so a page is
                    // requested only the first time the count points at it. For example, a total
                    // of 40 asks for page 3, and a second end-of-list event at 40 is skipped.
                    if (askedPage.getAndSet(nextPageNum) != nextPageNum) {
                        loadPage(context, nextPageNum, pageSize)
                    }
                }
            }
        }
    }

    /**
     * The request body sends userId, pageNum and pageSize. Callers that omit pageSize get 20.
     */
    fun loadPage(context: Context, pageNum: Int, pageSize: Int = AreaMessageViewModel.pageSize){

        CoroutineLauncher.launchRequest(this,{
            val map = mapOf("userId" to SpConstant.UserId, "pageNum" to pageNum, "pageSize" to pageSize)
            val jsonBody = ApiConfig.buildRequestJson(map)
            return@launchRequest api.getAreaMessages(jsonBody)

        }, onSuccess = {
            when (it.returncode){
                200200 -> {
                    if (pageNum == 1) {
                        AppLog.debug(TAG, "加载初始页数据")
                    } else {
                        AppLog.debug(TAG, "加载第${pageNum} 页数据")
                    }
                    val page = it.body
                    // An empty later page changes nothing. askedPage still holds that page, so it
                    // is not requested again until loadFirstPage resets the counter.
                    if (page.isNullOrEmpty()) {
                        if (pageNum == 1) {
                            //没有数据，更新UI状态
                            pageState.value = Resource.warning()
                            replacePage(ArrayList())
                        }
                    } else {
                        if (pageNum == 1) {//第一页表示刷新
                            replacePage(page)
                            pageState.value = Resource.success(Unit)
                        } else {
                            appendPage(page)
                        }
                    }
                }
                200501 ->{
                    pageState.value = Resource.cancelled(it.returnmessage)
                    DLApplication.startLoginPage(context)
                }
                else ->{
                    throw Exception("")
                }
            }
        }, onError = {
            if (pageNum == 1) {

                CoroutineLauncher.launchWithDefaultHandler(this) {
                    val total = messageRepository.getCount()
                    if (total>0) {
                        pageState.postValue(Resource.success(Unit))
                    } else {
                        pageState.postValue(Resource.error(it))
                    }
                }
            } else {
                //显示错误提示
                val errorInfo = ErrorHandler.toErrorInfo(it)
                ErrorHandler.show(context, errorInfo)
            }
        })

    }


    /**
     * Type 1 messages get messageId as id followed by areaids (id 7 and areaids "3" give "73"),
     * and every other type uses id alone. Each add is a separate write that refreshes the list.
     */
    fun appendPage(newPage: List<AreaMessage>) {
        CoroutineLauncher.launchWithDefaultHandler(this){
            for (item in newPage){
                if(item.type==1){
                    item.messageId = "${item.id}${item.areaids}"
                }else{
                    item.messageId = "${item.id}"
                }
                messageRepository.add(item)
            }
        }
    }

    /**
     * Clearing and re-adding run in one coroutine, so the clear always comes before the new rows.
     * An empty list just empties the store.
     */
    fun replacePage(newPage: List<AreaMessage>) {
        CoroutineLauncher.launchWithDefaultHandler(this){
            messageRepository.clear()
            for (item in newPage){
                if(item.type==1){
                    item.messageId = "${item.id}${item.areaids}"
                }else{
                    item.messageId = "${item.id}"
                }
                messageRepository.add(item)
            }
        }
    }


}
