/*
 * Renders a tab bean from its first tab only: that tab's children are formatted at the current
 * depth, and the first result is returned, otherwise null.
 */
package app.lowcode.format

import app.lowcode.dispatch.LowCodeValueFormatter
import com.norvivex.slm.bean.lowCode.LCTabBean

class TabRenderer: BaseRenderer<LCTabBean>() {
    override fun toText(item: LCTabBean): String? {
        val tabs = item.tabs
        if (!tabs.isNullOrEmpty()) {
            val childList = tabs[0].children
            val str = LowCodeValueFormatter().formatValues(
                childList,
                depth,
            )

            if (!str.isNullOrEmpty()) {
                return str[0]
            }
        }
        return null
    }
}
