/*
 * Saves the bitmap to the album as a PNG at quality 100. A null result or a thrown error both
 * produce a failure toast, and a thrown error adds its message.
 */
package app.equipment.callback

import com.blankj.utilcode.util.ImageUtils
import app.ext.showToast
import android.graphics.Bitmap

/**
 * 回调方法：保存图片到相册
 * @param bitmap Bitmap
 */
val SaveBitmapToAlbum: (bitmap: Bitmap) -> Unit = { bitmap: Bitmap ->
    try {
        if (ImageUtils.save2Album(bitmap, "", Bitmap.CompressFormat.PNG, 100, false) != null) {
            showToast("已保存到相册！")
        } else {
            showToast("保存失败")
        }
    } catch (e: Throwable) {
        showToast("保存失败${e.message}")
    }
}
