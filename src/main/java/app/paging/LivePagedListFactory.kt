/*
 * Extension functions that turn a DataSource.Factory into LiveData of PagedList through
 * LivePagedListBuilder, either with a given config or with one built from a page size by
 * createConfig.
 */
package app.paging

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import java.util.concurrent.Executor

/**
 * Loads run on the architecture components' IO executor unless another is passed; that executor
 * comes from a restricted API, hence the lint suppression.
 */
@SuppressLint("RestrictedApi")
fun <Key, Value> DataSource.Factory<Key, Value>.toLivePagedList(
    config: PagedList.Config,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()): LiveData<PagedList<Value>> {
    // A null initial key lets the data source choose where its first load starts.
    return LivePagedListBuilder(this, config)
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .setFetchExecutor(fetchExecutor)
        .build()
}

@SuppressLint("RestrictedApi")
fun <Key, Value> DataSource.Factory<Key, Value>.toLivePagedList(
    pageSize: Int,
    initialLoadKey: Key? = null,
    boundaryCallback: PagedList.BoundaryCallback<Value>? = null,
    fetchExecutor: Executor = ArchTaskExecutor.getIOThreadExecutor()
): LiveData<PagedList<Value>> {
    // Only the page size is given, so prefetch distance, initial load hint and placeholders follow
    // createConfig's defaults.
    return LivePagedListBuilder(this, createConfig(pageSize))
        .setInitialLoadKey(initialLoadKey)
        .setBoundaryCallback(boundaryCallback)
        .setFetchExecutor(fetchExecutor)
        .build()
}
