package cache

import cachedata.CacheData

/**
 * The app's in-memory cache: one snapshot, replaced as a whole by save. The city list's view model
 * saves it once the cities have loaded.
 */
class AppCache private constructor(val data: CacheData?) {

    /** A new snapshot holding data; this one is left as it is. */
    fun update(data: CacheData): AppCache {
        return AppCache(data)
    }

    companion object {
        @Volatile
        private var current = AppCache(null)

        fun get(): AppCache {
            return current
        }

        fun save(cache: AppCache) {
            current = cache
        }
    }
}
