/*
 * Extends the library image viewer popup to add bottom padding to its page indicator and save
 * button, and to save the current image only from the granted callback of a runtime storage
 * permission request.
 */
package com.norvivex.slm.dialog.image

import android.content.Context
import app.equipment.callback.PermissionResultCallback
import app.equipment.callback.SaveBitmapToAlbum
import app.equipment.callback.SaveFailureToast
import app.flow.ext.BitmapTarget
import app.res.ids.CollectionUtils.ViewUtils
import app.util.requestRuntimePermissions
import com.lxj.xpopup.core.ImageViewerPopupView
import com.bumptech.glide.Glide

class ImageViewerPop(context: Context) : ImageViewerPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        this.tvPagerIndicator.setPadding(0, 0, 0, ViewUtils.dpToPx(25))
        this.tvSave.setPadding(0, 0, 0, ViewUtils.dpToPx(25))
    }

    /**
     * 储存到相册
     */
    override fun save() {
        // The url for the current page is read now, but loading and saving are deferred into a
        // lambda that runs only if the permissions are granted.
        val url = urls[position]
        val saveImage = {
            if (url != null) {
                Glide.with(context).asBitmap().load(url).into(BitmapTarget(SaveFailureToast, SaveBitmapToAlbum))
            }
        }
        // If no FragmentActivity is found for this context, nothing happens.
        ViewUtils.findFragmentActivity(context)?.let { activity ->
            activity.requestRuntimePermissions(
                listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                granted = PermissionResultCallback(saveImage)
            )
        }
    }
}
