/*
 * Declares a submit notification plus an integer ID accessor for implementers.
 */
package norrira.com.cn.deling.ui.home

interface SubmitCallback {
    fun submitCallback()

    fun getAdvID(): Int
}
