/*
 * Click handler that opens the picture picker with 1 as its first argument and routes the picked
 * images to GalleryDecodeResultAction for decoding.
 */
package app.scan.daq.actions

import android.view.View
import app.ext.selectPicture
import app.flow.ext.EmptyUnitFunction
import com.norvivex.slm.ui.scanQRCode.ScanCodeActivity

/**
 * 点击从相册选择图片
 */
internal class GalleryPickClickAction(
    private val activity: ScanCodeActivity
) : (View) -> Unit {
    override fun invoke(v: View) {
        val onResultAction = GalleryDecodeResultAction(activity)
        activity.selectPicture(1, EmptyUnitFunction, onResultAction)
    }
}
