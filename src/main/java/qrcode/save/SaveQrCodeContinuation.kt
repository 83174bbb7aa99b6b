/*
 * Saves the QR code bitmap shown in a QRCodeDialog to the album as a PNG and reports the outcome
 * by toast; downloadQrCode is only an alias for saveQrCode.
 */
package qrcode.save

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.ext.getStringRes
import app.res.ids.CollectionUtils.ViewUtils
import com.norvivex.slm.R
import com.norvivex.slm.dialog.qrCode.QRCodeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.blankj.utilcode.util.ImageUtils

suspend fun saveQrCode(dialog: QRCodeDialog){
    val bitmap = (dialog.vb.ivQrcode.drawable as BitmapDrawable).bitmap  // 获取二维码图片的 Bitmap
    if (bitmap != null) {
        // 保存图片到文件
        val file = withContext(Dispatchers.IO) {
            // The save runs on the IO dispatcher, so the suspending caller's thread is not blocked
            // by encoding and file writes.
            ImageUtils.save2Album(bitmap, "", Bitmap.CompressFormat.PNG, 100, true)
        }
        // Success needs a non-null file that exists on disk; a null result or a missing file shows
        // the failure toast.
        file?.takeIf { it.exists() }?.run {
            ViewUtils.showToast(getStringRes(R.string.dialog_download_success))
        } ?: ViewUtils.showToast(getStringRes(R.string.dialog_download_fail))

    } else {
        ViewUtils.showToast(getStringRes(R.string.dialog_download_fail))
    }
}

/**
 * Saves the dialog's QR code image to the album (saveQrCode).
 */
suspend fun downloadQrCode(dialog: QRCodeDialog) = saveQrCode(dialog)
