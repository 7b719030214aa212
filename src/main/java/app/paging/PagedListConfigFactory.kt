/*
 * Builds a PagedList.Config whose optional values default from the page size.
 */
package app.paging

import androidx.paging.PagedList

/**
 *  @desc: create @PagedList.Config default
 */

fun createConfig(pageSize: Int,
                 prefetchDistance: Int = pageSize,
                 enablePlaceholders: Boolean = true,
                 initialLoadSizeHint: Int = pageSize * 3,
                 maxSize: Int = Int.MAX_VALUE
): PagedList.Config {
    // With pageSize 20 the defaults give prefetch distance 20 and an initial load hint of 60;
    // maxSize Int.MAX_VALUE keeps every loaded page.
    return PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setPrefetchDistance(prefetchDistance)
        .setEnablePlaceholders(enablePlaceholders)
        .setInitialLoadSizeHint(initialLoadSizeHint)
        .setMaxSize(maxSize)
        .build()
}
