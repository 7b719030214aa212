package norrira.com.cn.deling.ui

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * Until app.config.AppDataBinderMapper compiles (it waits for every screen's binding), a test binds the
 * layouts of the screens it drives here. Once the app's mapper is in the build, this does nothing.
 */
object TestBindings {
    fun bindUntilTheAppMapperCompiles(vararg layouts: Pair<Int, (DataBindingComponent?, View) -> ViewDataBinding>) {
        if (runCatching { Class.forName("app.config.AppDataBinderMapper") }.isSuccess) return
        val byId = layouts.toMap()
        val mapper = object : DataBinderMapper() {
            override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int) = byId[layoutId]?.invoke(component, view)
            override fun getDataBinder(component: DataBindingComponent?, views: Array<View>, layoutId: Int): ViewDataBinding? = null
            override fun getLayoutId(tag: String?) = 0
            override fun convertBrIdToString(id: Int): String? = null
        }
        field().set(null, listOf(mapper))
    }

    /** Call from @After: the stood-in mapper must not outlive the test. */
    fun forget() = field().set(null, null)

    private fun field() = DataBindingUtil::class.java.getDeclaredField("sMappers").apply { isAccessible = true }
}
