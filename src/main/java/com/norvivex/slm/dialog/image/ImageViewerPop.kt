package com.norvivex.slm.dialog.image

import android.content.Context
import app.common.permission.request.helper.ParcelHelper
import app.equipment.callback.PermissionResultCallback
import app.equipment.callback.SaveBitmapToAlbum
import app.equipment.callback.SaveFailureToast
import app.flow.ext.BitmapTarget
import app.res.ids.CollectionUtils.ViewUtils
import com.lxj.xpopup.core.ImageViewerPopupView
import OooO.OooO0o0.OooO00o.OooO0O0
import OooO.OooO0o0.OooO00o.OooOoo.OooOOOO_2

/**
 * The image viewer uses a 25dp bottom padding on both views.
 */
class ImageViewerPop(context: Context) : ImageViewerPopupView(context) {

    override fun OooOooO() {
        this.OooOoo.setPadding(0, 0, 0, ViewUtils.dpToPx(25))
        this.OooOooO.setPadding(0, 0, 0, ViewUtils.dpToPx(25))
    }

    /**
     * 储存到相册
     */
    override fun Oooo0OO() {
        val url = Oooo00O[Oooo0_2]
        // The save runs only from the permission callback, never directly. A null URL saves
        // nothing.
        val saveImage = {
            if (url != null) {
                val request = OooO0O0.OooO0Oo(context).OooO0o().Oooo0(url)
                request.OooOooo(BitmapTarget(SaveFailureToast, SaveBitmapToAlbum), null, request, OooOOOO_2.OooO00o)
            }
        }
        // Without a FragmentActivity in the context chain, no permission is requested and nothing
        // is saved.
        ViewUtils.findFragmentActivity(context)?.let { activity ->
            ParcelHelper.requestPermissions(
                activity,
                listOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"),
                callback = PermissionResultCallback(saveImage)
            )
        }
    }
}
