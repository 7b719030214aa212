/*
 * A click listener that deliberately does nothing when tapped.
 */
package norrira.com.cn.deling.ui.inhabitant

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
  override fun onClick(view: View?) {
  }
}
