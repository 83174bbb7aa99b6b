/*
 * Selector that maps a FileBean to its name, used by AttachmentFormatter.
 */
package app.lowcode.format

import com.norvivex.slm.bean.FileBean

object FileNameExtractor : (FileBean) -> Any? {

  override fun invoke(bean: FileBean): Any? {
    return bean.name
  }

}
