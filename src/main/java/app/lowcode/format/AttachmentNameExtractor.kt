/*
 * Selector that maps a FileBean to its name, used by ImageFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.FileBean

object AttachmentNameExtractor : (FileBean) -> Any? {

  override fun invoke(bean: FileBean): Any? {
    return bean.name
  }

}
