/*
 * Shows a centered update prompt for an AppUpdateInfo. onCreate binds the layout, fills in the
 * version, size, release date and notes, and wires the buttons. Confirming asks for storage
 * permissions through the host activity and hands this popup to DownloadPermissionCallback. When
 * the popup is dismissed, dismissWithState receives dismissState.
 */
package com.norvivex.slm.dialog.updateApp

import app.util.requestRuntimePermissions
import app.ext.formatTime
import app.model.enums.DateTimePattern
import app.res.ids.CollectionUtils.ViewUtils
import app.res.ids.CollectionUtils.findFragmentActivity
import app.update.install.DownloadPermissionCallback

import android.Manifest
import android.content.Context
import android.text.format.Formatter
import android.view.View

import com.lxj.xpopup.core.CenterPopupView
import com.norvivex.slm.R
import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.databinding.DialogVersionUpdateLayoutBinding

class VersionUpdatePopup(context: Context, val versionUpdate: AppUpdateInfo, private val dismissWithState: (Boolean) -> Unit = {}) : CenterPopupView(context) {

    // The screen size is read once at construction, so getMaxWidth uses these stored values.
    private val screenWidth = ViewUtils.getScreenWidth(context)
    private val screenHeight = ViewUtils.getScreenHeight(context)
    // Assigned in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
    lateinit var bind: DialogVersionUpdateLayoutBinding


    var dismissState = false ;

    override fun onCreate() {
        bind = DialogVersionUpdateLayoutBinding.bind(contentView)
        bind.tvUpgradeInfo.text = StringBuffer()
            .append(context.getString(R.string.dialog_version_update_apk_version))
            .append(versionUpdate.version)
            .append("\n")
            .append(context.getString(R.string.dialog_version_update_apk_size))
            .append(Formatter.formatFileSize(context,versionUpdate.fileSize.toLong()))
            .append("\n")
            .append(context.getString(R.string.dialog_version_update_update_time))
            .append(formatTime(versionUpdate.releaseTime,DateTimePattern.YMD))
            .toString()

        bind.tvUpgradeFeature.text = versionUpdate.statement
        // A mandatory update cannot be cancelled
        bind.ivCancel.visibility = if (!versionUpdate.necessary) View.VISIBLE else View.GONE


        bind.ivCancel.setOnClickListener {
            dismiss()
        }

        bind.tvConfirmButton.setOnClickListener {
            // Passed to the permission callback; it is true only when the update is not mandatory.
            val isCancel = !versionUpdate.necessary
            // When the context resolves to no fragment activity, the safe call skips the request
            // and the click does nothing.
            context.findFragmentActivity()?.apply {

                this.requestRuntimePermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest
                    .permission.WRITE_EXTERNAL_STORAGE), granted = DownloadPermissionCallback(this@VersionUpdatePopup, isCancel))
            }

        }

    }

    override fun onDismiss() {
        // dismissState starts as false, so the caller gets false unless it was set to true before
        // dismissal.
        dismissWithState.invoke(dismissState)
    }




    // Landscape: 40% of the screen width, portrait: 80%
    override fun getMaxWidth(): Int {
        // For example, a 2340x1080 landscape screen gives 936, and a 1080x2340 portrait screen
        // gives 864.
        return  if (screenWidth > screenHeight)  (screenWidth * 0.4f).toInt() else (screenWidth * 0.8f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_version_update_layout
}
