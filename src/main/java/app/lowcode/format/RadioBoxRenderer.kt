/*
 * Renders a radio-box bean as the names of its selected options, joined by a full-width semicolon.
 */
package app.lowcode.format

import app.ext.joinWith as joinWithSeparator
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean

class RadioBoxRenderer: BaseRenderer<LCRadioBoxBean>() {
    override fun toText(item: LCRadioBoxBean): String? {
        return item.items?.filter { it.selected }.joinWithSeparator("；",OptionNameMapper)
    }

}
