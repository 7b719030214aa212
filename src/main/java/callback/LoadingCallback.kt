/*
 * LoadSir state page that shows the callback_loading layout.
 */
package callback

import com.kingja.loadsir.callback.Callback
import norrira.com.cn.deling.R

class LoadingCallback : Callback() {
    override fun onCreateView(): Int = R.layout.callback_loading
}
