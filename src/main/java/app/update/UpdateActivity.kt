/*
 * Shows update dialogs driven by the LiveData of a subclass-supplied UpdateViewModel: a version
 * notice, an upgrade notice and a download progress dialog. onCreate registers the observers once,
 * after super.onCreate, so they follow this activity's lifecycle. A non-null version or upgrade
 * value dismisses the dialog held in the matching field before a new one is shown.
 */
package app.update

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.base.BaseLoadingActivity
import app.update.ui.DownloadProgressDialog
import app.update.ui.SimpleUpdateDialog
import app.update.ui.UpdateNoticeDialog

/**
 * 版本更新通用Activity
 */
abstract class UpdateActivity : BaseLoadingActivity() {

    private var versionDialog: SimpleUpdateDialog? = null

    private var upgradeDialog: UpdateNoticeDialog? = null

    private var progressDialog: DownloadProgressDialog? = null

    fun observeViewModel() {
        getViewModel().versionLiveData.observe(this, Observer { updated ->
            if (updated != null) {
                // Dismissing the held dialog first stops a repeated emission from stacking two
                // copies.
                versionDialog?.dismiss()
                versionDialog = SimpleUpdateDialog().also { it.show(supportFragmentManager, VERSION_UPDATE_TAG) }
            }
        })

        getViewModel().upgradeLiveData.observe(this, Observer { updated ->
            if (updated != null) {
                upgradeDialog?.dismiss()
                // This shares VERSION_UPDATE_TAG with the version dialog.
                upgradeDialog = UpdateNoticeDialog().also { it.show(supportFragmentManager, VERSION_UPDATE_TAG) }
            }
        })

        getViewModel().progressLiveData.observe(this, Observer { showProgress ->
            if (showProgress != null) {
                if (showProgress) {
                    // true shows a new progress dialog and replaces the reference, false dismisses
                    // the held one, and null changes nothing.
                    progressDialog = DownloadProgressDialog().also { it.show(supportFragmentManager, PROGRESS_BAR_TAG) }
                } else {
                    progressDialog?.dismiss()
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    abstract fun getViewModel(): UpdateViewModel

    companion object {
        const val VERSION_UPDATE_TAG = "VersionUpdate"
        const val PROGRESS_BAR_TAG = "ProgressBar"
    }
}
