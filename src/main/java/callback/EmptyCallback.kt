/*
 * LoadSir state page that shows the callback_empty layout.
 */
package callback

import com.kingja.loadsir.callback.Callback
import norrira.com.cn.deling.R

class EmptyCallback : Callback() {
    override fun onCreateView(): Int = R.layout.callback_empty
}
