/*
 * List entry base: display text plus an initial filled in by sorting.
 */
package norrira.com.cn.deling.bean

abstract class ItemBean {
    abstract val itemContent: String?
    var initialChar: String? = null
}
