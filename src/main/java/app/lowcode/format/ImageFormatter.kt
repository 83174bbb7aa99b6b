/*
 * Renders an image field as its files' names, passed to joinWith with AttachmentNameExtractor and
 * the "；" separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean

class ImageFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCImageBean
    return field1.valueFileList.joinWith(separator = "；", selector = AttachmentNameExtractor)
  }
}
