/*
 * Handles the result of a permission request before an update download. When all permissions are
 * granted, it locks the popup's confirm button in an updating state. It then starts
 * UpdateDownloadService with the popup's versionUpdate and may dismiss the popup. Otherwise it
 * only shows a permission toast.
 */
package app.update.install

import android.content.Intent
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.dialog.updateApp.UpdateDownloadService
import com.norvivex.slm.dialog.updateApp.VersionUpdatePopup

class DownloadPermissionCallback(
    private val update: VersionUpdatePopup, // 传入当前更新弹窗的上下文
    private val dismissOnStart: Boolean
) : (
    Boolean,
    List<String>,
    List<String>
) -> Unit {
    override fun invoke(
        allGranted: Boolean,
        deniedForever: List<String>,
        denied: List<String>
    ) {
        if (allGranted) {
            ViewUtils.showToast(
                update.context.getString(R.string.dialog_version_update_toast_start_download)
            )

            update.bind.tvConfirmButton.text =
                update.context.getString(R.string.dialog_version_update_btn_confirm_updating)
            // The button is disabled so this popup cannot start the download service a second
            // time.
            ViewUtils.setEnabledState(update.bind.tvConfirmButton,false)
            update.dismissState = true
            // 1、有权限，下载文件 将需要下载的数据序列化传入 UpdateDownloadService 中
            Intent(update.context, UpdateDownloadService::class.java)
				.putExtra("UPDATE_DATA",update.versionUpdate)
				.also {
					// The service reads the update data back from the UPDATE_DATA extra, so this
					// key must match on both sides.
					update.context.startService(it)
				}
            // 2、同时删除该弹窗
            if (dismissOnStart) update.dismiss()

        } else {
            // Only the allGranted flag is checked; the deniedForever and denied lists are never
            // read.
            ViewUtils.showToast(update.context.getString(R.string.dialog_version_update_toast_download_permission))
        }
    }
}
