/*
 * Shows the same generic save-failure toast as SaveBitmapToAlbum's null-result path.
 */
package app.equipment.callback

import app.ext.showToast

val SaveFailureToast: () -> Unit = {
    showToast("保存失败")
}
