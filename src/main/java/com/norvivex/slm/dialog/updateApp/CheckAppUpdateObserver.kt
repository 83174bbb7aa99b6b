/*
 * Observes the result of an update check. On failure it shows the server message as a toast, and
 * on null data it does nothing. If the version is already the latest, it shows the given message
 * as a toast. Otherwise it shows a VersionUpdatePopup whose dismiss rules depend on whether the
 * update is required.
 */
package com.norvivex.slm.dialog.updateApp

import android.content.Context
import androidx.lifecycle.Observer
import com.lxj.xpopup.core.PopupInfo
import app.res.ids.CollectionUtils
import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Alert the user of a newer version of the APP
 */
open class CheckAppUpdateObserver(
    private val context: Context,
    private val message: String? = null
) :
    Observer<HttpResult<AppUpdateInfo?>> {
    override fun onChanged(t: HttpResult<AppUpdateInfo?>) {
        if (!t.isSuccessful) {
            CollectionUtils.ViewUtils.showToast(t.msg)
            return
        }
        // A successful result with no data ends here without any toast.
        val updateInfo = t.data ?: return
        if (updateInfo.last) {
            // message defaults to null when the caller omits it.
            CollectionUtils.ViewUtils.showToast(message)
        } else {
            PopupInfo().apply {
                // A required update cannot be closed by touching outside the popup or by pressing
                // back.
                isDismissOnTouchOutside = !updateInfo.necessary
                isDismissOnBackPressed = !updateInfo.necessary
            }.let { popupInfo ->
                VersionUpdatePopup(
                    context,
                    updateInfo
                ).apply {
                    this.popupInfo = popupInfo
                    show()
                }
            }
        }
    }
}
