/*
 * Groups list items under alphabetic headers. switchItemBeanList tags each ItemBean in place with
 * an uppercase Pinyin initial or "#", then sorts them so equal initials sit together.
 * isShowHeadView relies on that grouping to mark the first item of each group, and implementers
 * expose the list through LiveData and handle item clicks.
 */
package norrira.com.cn.deling.bean

import android.content.Context
import app.api.Resource
import com.github.promeg.pinyinhelper.Pinyin
import java.util.Collections
import androidx.lifecycle.MutableLiveData

interface ItemBeanViewModel {
    companion object {

        /**
         * 是否是字母
         */
        fun isLetter(c: Char): Boolean {
            return Character.isLowerCase(c) || Character.isUpperCase(c)
        }

        /**
         * 判断是否显示h_head_view
         * true-显示
         */
        fun isShowHeadView(itemBean: ItemBean, itemBeanList: ArrayList<ItemBean>): Boolean {
            // itemBean must be in the list, or first throws; returns true only for the first entry
            // sharing its initial.
            return itemBean === itemBeanList.first { itemBean.initialChar == it.initialChar }
        }

        /**
         *转换数据为ItemBeanList
         */
        fun switchItemBeanList(itemBeanList: ArrayList<out ItemBean>): ArrayList<ItemBean> {
            val itemList = ArrayList<ItemBean>()
            itemBeanList.forEach { itemBean ->
                itemBean.itemContent?.let {
                    try {
                        // E.g. "北门" gives "BEI MEN", so "B"; an empty string fails on [0] and
                        // falls to the catch as "#".
                        val initialChar = Pinyin.toPinyin(it, "").uppercase()[0].toString()
                        if (isLetter(initialChar.toCharArray()[0]))
                            itemBean.initialChar = initialChar
                        else itemBean.initialChar = "#"
                    }catch (e:Exception){
                        itemBean.initialChar = "#"
                    }
                } ?: run { itemBean.initialChar = "#" }
                itemList.add(itemBean)
            }
            // Letters sort ascending, with "#" after them and "@" before; equal initials give 0,
            // so the input order is kept.
            Collections.sort(itemList, object: Comparator<ItemBean>{
                override fun compare(o1: ItemBean?, o2: ItemBean?): Int {
                    return when {
                        o1?.initialChar == o2?.initialChar -> 0
                        o1?.initialChar.equals("@") || o2?.initialChar.equals("#") -> -1
                        o1?.initialChar.equals("#") || o2?.initialChar.equals("@") -> 1
                        else -> o1?.initialChar!!.compareTo(o2?.initialChar!!)
                    }
                }
            })
            return itemList
        }
    }

    val itemListResource: MutableLiveData<Resource<ArrayList<ItemBean>>>
    /**View item click 点击事件*/
    fun handleDataItemClickListener(context:Context, itemBean: ItemBean)


}
