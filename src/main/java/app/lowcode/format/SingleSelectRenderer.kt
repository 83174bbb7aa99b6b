/*
 * Renders a single-select bean as its selected value's name, or null when unset.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCSingleSelectBean

class SingleSelectRenderer: BaseRenderer<LCSingleSelectBean>() {
    override fun toText(item: LCSingleSelectBean): String? {
        return item.value?.name
    }
}
