/*
 * Shows one image scaled to fit. newInstance stores the URL in the arguments bundle, and
 * onCreateView reads it back and has Glide load it into a plain ImageView made in code.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

/**
 * 图片查看页: 一页显示一张图片 (RepairImgActivity 的 ViewPager 用)
 */
class ImageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val imageView = ImageView(inflater.context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        // The URL comes only from arguments, so the fragment has to be created through
        // newInstance. Without arguments the load is given null.
        Glide.with(this).load(arguments?.getString(ARG_URL)).into(imageView)
        return imageView
    }

    companion object {
        /**
         * The same key is used for writing in newInstance and for reading in onCreateView.
         */
        private const val ARG_URL = "url"

        fun newInstance(url: String): ImageFragment =
            ImageFragment().apply { arguments = Bundle().apply { putString(ARG_URL, url) } }
    }
}
