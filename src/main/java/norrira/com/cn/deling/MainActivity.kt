/*
 * Shows the main layout and caches findViewById results by id in a map, created on first use, that
 * clearViewCache empties.
 */
package norrira.com.cn.deling

import android.os.Bundle
import android.view.View
import app.ui.base.BaseLoadingActivity

class MainActivity : BaseLoadingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
     private var viewCache: HashMap<Int, View?>? = null
     fun findCachedView(i: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        // A null lookup is stored, but getOrPut treats a null value as absent, so that id is
        // looked up again on the next call.
        return viewCache!!.getOrPut(i) { findViewById(i) }
    }
     override fun clearViewCache() {
        viewCache?.clear()
    }

}
