/*
 * Backs a help center screen whose FAQ list comes from a local store and is filtered by search
 * text. loadFaqs refreshes that store from the remote API. searchQuery drives faqList through
 * switchMap. An empty query shows every stored entry, and any other text shows
 * localRepository.search results. Remote response codes other than success are reported through
 * actionResult, which is kept separate from the FAQ data. Two helpers start the feedback question
 * and feedback record screens.
 */
package ui.feedback

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import api.FaqApi
import api.FaqRepository
import app.api.ApiConfig
import app.api.Resource
import app.api.RetrofitHolder
import app.launch.CoroutineLauncher
import app.util.AppLog
import norrira.com.cn.deling.base.DLApplication
import norrira.com.cn.deling.data.db.entity.FAQInfo
import norrira.com.cn.deling.ui.faq.FeedbackQuestionActivity
import norrira.com.cn.deling.ui.faq.FeedbackRecordActivity

class HelpCenterViewModel(
    private val localRepository: FaqRepository,
    private val remoteRepository: FaqApi
) : ViewModel() {
    /**
     * Starting at "" makes the first switchMap emission pick getLiveAll, so the full list shows
     * before any typing.
     */
    private val searchQuery = MutableLiveData<String>().apply {
        value = ""
    }

    /**
     * switchMap drops the previous source whenever the query changes. For example, typing "pay"
     * observes search("pay"), and clearing the field switches back to getLiveAll.
     */
    private var faqList: LiveData<List<FAQInfo>> =
        searchQuery.switchMap { query ->
            if (query.isNullOrEmpty()) {
                localRepository.getLiveAll()
            } else {
                localRepository.search(query)
            }
        }

    private val actionResult = MutableLiveData<Resource<Unit>>()

    fun onSearchTextChanged(s: CharSequence) {
        // postValue lets this run off the main thread. If several posts arrive before the main
        // thread handles them, only the last one is applied.
        searchQuery.postValue(s.toString())
    }

    fun loadFaqs(context: Context) {
        CoroutineLauncher.launchRequest(
            this,
            {
                // The FAQ request sends no parameters.
                val json = ApiConfig.buildRequestJson(emptyMap())
                remoteRepository.getFaqList(json)
            },
            onSuccess = { resBody ->
                when (resBody.returncode) {
                    200200 -> {
                        val body = resBody.body
                        if (body != null) {
                            // The stored list is replaced in its own coroutine, and this response is not
                            // pushed to faqList.
                            CoroutineLauncher.launchWithDefaultHandler(this) {
                                localRepository.clear()
                                localRepository.addAll(body)
                            }
                        }
                    }
                    // 200500 reports the server message but stays on this screen. 200501 does the
                    // same and then opens login.
                    200500 -> {
                        actionResult.value = Resource.cancelled(resBody.returnmessage)
                    }
                    200501 -> {
                        actionResult.value = Resource.cancelled(resBody.returnmessage)
                        DLApplication.startLoginPage(context)
                    }
                    else -> throw Exception()
                }
            },
            onError = { e ->
                AppLog.error(RetrofitHolder.tag, e.message.orEmpty())
                actionResult.value = Resource.error(e)
            }
        )
    }

    fun openFeedbackQuestion(context: Context) {
        context.startActivity(FeedbackQuestionActivity.createIntent(context))
    }

    fun openFeedbackRecord(context: Context) {
        context.startActivity(FeedbackRecordActivity.createIntent(context))
    }

    fun getFaqList() = faqList

    /**
     * Replacing the field does not move existing observers off the old LiveData. searchQuery also
     * no longer feeds the new one.
     */
    fun setFaqList(faqList: LiveData<List<FAQInfo>>) {
        this.faqList = faqList
    }

    fun getActionResult() = actionResult

    fun getSearchQuery() = searchQuery
}
