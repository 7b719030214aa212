/*
 * City record in which Gson maps the JSON key id to cityId, and whose name serves as item content.
 */
package norrira.com.cn.deling.bean

import com.google.gson.annotations.SerializedName

data class CityInfo(var name: String,
                    @SerializedName("id") var cityId: Int,
                    var provinceid: Int) : ItemBean() {
    override val itemContent: String? get() {
        return name
    }
}
