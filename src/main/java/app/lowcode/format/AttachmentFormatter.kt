/*
 * Renders an attachment field as its file names, passed to joinWith with FileNameExtractor and the
 * "；" separator.
 */
package app.lowcode.format

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean

class AttachmentFormatter : BaseRenderer<BaseLowCodeBean>() {
  override fun toText(field: BaseLowCodeBean): String? {
    val field1 = field as LCAttachmentBean
    // The safe call returns null when the field has no file list.
    return field1.valueFileList?.joinWith(separator = "；", selector = FileNameExtractor)
  }
}
