package listener

import androidx.fragment.app.FragmentActivity
import photo.PhotoSelector

/** RepairAddViewModel's album choice under its own name, handed on to PhotoDialog as a PhotoSelector. */
interface ImageSourceListener : PhotoSelector {

    fun pickFromGallery(activity: FragmentActivity)

    override fun pickAlbum(activity: FragmentActivity) = pickFromGallery(activity)
}
