/*
 * Shows a centred popup with a title and a QR code image, either loaded from the given image path
 * or generated from data on the IO dispatcher. A download action first requests storage
 * permissions and then calls downloadQrCode on this dialog. A second action passes data to
 * saveQrCode. Any failure while generating is caught by ImageErrorHandler, which shows a
 * placeholder image instead.
 */
package com.norvivex.slm.dialog.qrCode

import android.content.Context
import androidx.lifecycle.lifecycleScope
import app.res.ids.CollectionUtils.ViewUtils.findFragmentActivity
import app.ext.getStringRes
import app.ext.loadImage
import app.ext.saveQrCode
import app.util.requestRuntimePermissions
import app.res.ids.CollectionUtils.ViewUtils
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.norvivex.slm.R
import com.norvivex.slm.databinding.DialogQrCodeBinding
import com.mitara.base.popup.BaseCenterPopupView
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import qrcode.save.downloadQrCode

class QRCodeDialog(
    context: Context,
    val title: String?,
    val imagePath: String?,
    val data: String?,
) : BaseCenterPopupView(context) {
    public override fun getImplLayoutId(): Int = R.layout.dialog_qr_code
    /**
     * Set at the start of onCreate; the click listeners and ImageErrorHandler read it, so touching
     * it before onCreate throws.
     */
    lateinit var vb: DialogQrCodeBinding
    public override fun onCreate() {
        vb = DialogQrCodeBinding.bind(this.bindingRootView)
        vb.textView7.text = title
        // Without an image path the QR code is generated from data
        if (imagePath.isNullOrEmpty()) {
            lifecycleScope.launch(ImageErrorHandler(this)) {
                val qrCodeBmp = withContext(Dispatchers.IO) {
                    // The bitmap is sized to the image view's current width and height.
                    ScanUtil.buildBitmap(
                        data,
                        HmsScanBase.QRCODE_SCAN_TYPE,
                        vb.ivQrcode.width,
                        vb.ivQrcode.height,
                        HmsBuildBitmapOption.Creator().create()
                    )
                }
                // After withContext returns, this runs back on the scope's dispatcher rather than
                // IO, where the view is updated.
                vb.ivQrcode.setImageBitmap(qrCodeBmp)
            }
        } else {
            vb.ivQrcode.loadImage(imagePath)
        }

        vb.tvDownload.setOnClickListener {
            // If no fragment activity is found, the safe call skips the request and the click does
            // nothing.
            findFragmentActivity(context)?.requestRuntimePermissions(
                listOf(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
            ) { allGranted, _, _ ->
                if (allGranted) {
                    // The download starts only when every requested permission was granted;
                    // otherwise a failure toast is shown.
                    lifecycleScope.launch {
                        downloadQrCode(this@QRCodeDialog)
                    }
                } else {
                    ViewUtils.showToast(getStringRes(R.string.dialog_download_fail_with_not_permission))
                }
            }
        }

        vb.tvSearch.setOnClickListener {
            context.saveQrCode(data, showToast = {
                ViewUtils.showToast(data)
            })
        }
    }

    /**
     * Handles any exception left uncaught in the generation coroutine by swapping the QR image for
     * a placeholder.
     */
    class ImageErrorHandler(private val dialog: QRCodeDialog) : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            dialog.vb.ivQrcode.setImageResource(R.drawable.icon_empty_qr_code)
        }
    }

}
