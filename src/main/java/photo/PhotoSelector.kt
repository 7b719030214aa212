package photo

import androidx.fragment.app.FragmentActivity

/**
 * 选图方式回调: PhotoDialog 把拍照或相册的选择交给宿主页面的 ViewModel。
 * The album choice is pickAlbum, or pickFromGallery as the repair form names it: a page overrides one.
 */
interface PhotoSelector {
    fun takePhoto(activity: FragmentActivity)
    fun pickAlbum(activity: FragmentActivity): Unit = pickFromGallery(activity)
    fun pickFromGallery(activity: FragmentActivity): Unit = pickAlbum(activity)
}
