package cachedata

import android.content.Context

/** What AppCache keeps: the application context it was taken from. */
class CacheData private constructor(val context: Context) {

    companion object {
        fun of(context: Context): CacheData {
            return CacheData(context.applicationContext)
        }
    }
}
