/*
 * Builds one PagedList directly from a data source and config, with the caller choosing both
 * executors.
 */
package app.paging

import androidx.paging.DataSource
import androidx.paging.PagedList
import java.util.concurrent.Executor

/**
 *  @desc: create @PagedList
 */

fun <Key, Value> createPagedList(
    dataSource: DataSource<Key, Value>,
    config: PagedList.Config,
    fetchExecutor: Executor,
    notifyExecutor: Executor,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    initialKey: Key? = null): PagedList<Value> {
    // Loads run on fetchExecutor and updates are posted on notifyExecutor; unlike the LiveData
    // builders, nothing here replaces the list when the source is invalidated.
    return PagedList.Builder(dataSource, config)
        .setFetchExecutor(fetchExecutor)
        .setNotifyExecutor(notifyExecutor)
        .setBoundaryCallback(boundaryCallback)
        .setInitialKey(initialKey)
        .build()
}
