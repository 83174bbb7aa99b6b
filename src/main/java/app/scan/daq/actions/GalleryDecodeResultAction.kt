/*
 * Decodes codes from images picked in the gallery and feeds each decoded value into the same view
 * model call that handles scanned content.
 */
package app.scan.daq.actions

import android.graphics.BitmapFactory
import android.text.TextUtils
import app.picker.getMediaPath
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.luck.picture.lib.entity.LocalMedia
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 图库选择结果处理
 */
internal class GalleryDecodeResultAction(
    private val activity: ScanCodeActivity
) : (List<LocalMedia>) -> Unit {
    override fun invoke(result: List<LocalMedia>) {
        // Each picked image is decoded on its own, so several images can lead to several
        // scanQRCode calls; an empty list does nothing.
        for (i in result.indices) {
            val bitmap = BitmapFactory.decodeFile(result[i].getMediaPath())
            val options = HmsScanAnalyzerOptions.Creator()
                .setPhotoMode(true)
                .create()

            val hmsScans = ScanUtil.decodeWithBitmap(activity, bitmap, options)
            // Only the first result for each image is used, and only when its text is non-empty.
            if (hmsScans != null && hmsScans.isNotEmpty() && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].originalValue)) {
                val model = activity.viewModel
                model.scanQRCode(hmsScans[0].originalValue)
            }
        }
    }
}
