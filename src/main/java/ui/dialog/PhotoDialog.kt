/*
 * Bottom sheet offering camera, album or close. The first two pass the host activity to the
 * PhotoSelector callback and then dismiss the sheet, so the selector carries out the capture or
 * pick.
 */
package ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import norrira.com.cn.deling.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import photo.PhotoSelector

class PhotoDialog(val callback: PhotoSelector) : BottomSheetDialogFragment() {
    companion object {
        val TAG = "PhotoDialog"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.personal_photo_dialog, container, false)?.apply {
        findViewById<TextView>(R.id.cameraLayout)?.setOnClickListener {
            // activity!! throws if a row is tapped after the fragment has been detached.
            callback.takePhoto(activity!!)
            dismiss()
        }

        findViewById<TextView>(R.id.photoAlbumLayout)?.setOnClickListener {
            callback.pickAlbum(activity!!)
            dismiss()
        }

        findViewById<TextView>(R.id.closeLayout)?.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Supplying the BottomSheetDialog here applies the named theme to the sheet that hosts the
        // inflated layout.
        return BottomSheetDialog(context!!, R.style.TransparentBottomSheetDialogTheme)
    }
}
