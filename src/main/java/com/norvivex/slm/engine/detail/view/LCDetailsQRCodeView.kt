/*
 * Shows a titled QR code image that is generated from a string and opened in a dialog when tapped.
 * Assigning qrCode drives everything: the setter cancels any pending build, shows a placeholder
 * for null or empty text, and otherwise encodes a 78dp square bitmap on the IO dispatcher inside
 * viewJob. A coroutine exception handler swaps in the placeholder if encoding throws. On tap, the
 * bitmap currently in the ImageView is written to a PNG in the cache directory, and the dialog is
 * given that file path together with the raw qrCode string.
 */
package com.norvivex.slm.engine.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ViewLcDetailsQrCodeBinding
import com.norvivex.slm.dialog.qrCode.QRCodeDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.res.ids.CollectionUtils.ViewUtils
import app.ui.binding.scope.viewJob
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.lxj.xpopup.core.PopupInfo

class LCDetailsQRCodeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

  /**
   * Inflated with attachToParent set to true, so the layout's views become children of this
   * LinearLayout.
   */
  val binding: ViewLcDetailsQrCodeBinding =
      ViewLcDetailsQrCodeBinding.inflate(LayoutInflater.from(context), this, true)

  init {
      // Saves the shown QR code into the cache dir and opens it in a dialog
      binding.ivQrcode.setOnClickListener {
          if (qrCode.isNullOrEmpty()) return@setOnClickListener
          val bitmap = (binding.ivQrcode.drawable as BitmapDrawable).bitmap
          // The file name is fixed, so each tap overwrites the same cache file before the dialog
          // reads it.
          val path = context.cacheDir.toString() + "/qrcode.png"
          // The final false leaves the bitmap unrecycled, since the ImageView still displays it;
          // the dialog opens only when the save returns true.
          val ret = ImageUtils.save(
              bitmap,
              FileUtils.getFileByPath(path),
              Bitmap.CompressFormat.PNG,
              100,
              false
          )
          if (ret) {
              val dialog =
                  QRCodeDialog(
                      context,
                      StringUtils.getString(R.string.dialog_qr_code),
                      path,
                      qrCode
                  )
              dialog.popupInfo = PopupInfo()
              dialog.show()
          }
      }
  }

  var title: CharSequence? = null
      set(value) {
          field = value
          binding.tvTitle.text = value
      }

  var qrCode: String? = null
      set(value) {
          field = value
          setQRCodeData(value)
      }

  private var qrCodeJob: Job? = null

  private fun setQRCodeData(value: String?) {
      // Cancelling first stops an older, slower build from overwriting the image for a newer
      // value.
      qrCodeJob?.cancel()
      if (value.isNullOrEmpty()) {
          binding.ivQrcode.setImageResource(R.drawable.icon_empty_qr_code)
          return
      }
      qrCodeJob = viewJob.launch(QRCodeErrorHandler(this)) {
          val bitmap = withContext(Dispatchers.IO) {
              ScanUtil.buildBitmap(
                  value,
                  HmsScanBase.QRCODE_SCAN_TYPE,
                  ViewUtils.dpToPx(78),
                  ViewUtils.dpToPx(78),
                  HmsBuildBitmapOption.Creator().create()
              )
          }
          binding.ivQrcode.setImageBitmap(bitmap)
      }
  }

  // Falls back to the empty placeholder when the QR bitmap cannot be built
  class QRCodeErrorHandler(
    private val view: LCDetailsQRCodeView
  ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

      /**
       * Only the image changes here; the qrCode field keeps the value whose encoding failed.
       */
      override fun handleException(context: CoroutineContext, exception: Throwable) {
          view.binding.ivQrcode.setImageResource(R.drawable.icon_empty_qr_code)
      }

  }

}
