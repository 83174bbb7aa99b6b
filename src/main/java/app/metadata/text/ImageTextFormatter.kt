/*
 * Formats an image bean as text by passing its file list to joinWith, with a full-width semicolon
 * and FileNameMapper.
 */
package app.metadata.text

import app.ext.joinWith
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCImageBean

/**图片文字描述**/
internal class ImageTextFormatter : TextFormatter() {

    public override fun formatText(bean: BaseLowCodeBean): String {
        val bean2 = bean as LCImageBean
        val value = bean2.valueFileList
        return value.joinWith("；",FileNameMapper)
    }

}
