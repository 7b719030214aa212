/*
 * Two callbacks, one per photo source. Each is given the activity to start from.
 */
package photo

import androidx.fragment.app.FragmentActivity

/**
 * 选图方式回调: PhotoDialog 把拍照或相册的选择交给宿主页面的 ViewModel。
 */
interface PhotoSelector {
    fun takePhoto(activity: FragmentActivity)
    fun pickAlbum(activity: FragmentActivity)
}
