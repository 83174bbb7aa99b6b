/*
 * Renders a sub-form bean by formatting only the first edit-value metadata entry through
 * LowCodeValueFormatter at the unchanged current depth.
 */
package app.lowcode.format

import app.lowcode.dispatch.LowCodeValueFormatter
import com.norvivex.slm.bean.lowCode.LCSubFromBean

/**
 * 明细
 */
class SubFormRenderer: BaseRenderer<LCSubFromBean>() {
    override fun toText(item: LCSubFromBean): String? {
        val editValueMetadata = item.editValueMetadata
        if (!editValueMetadata.isNullOrEmpty()) {
            val str = LowCodeValueFormatter().formatValues(
                editValueMetadata[0],
                depth,
            )
            // Only the first formatted string is kept; a null or empty result gives null.
            return if (!str.isNullOrEmpty()) {
                str[0]
            } else {
                null
            }
        }
        return null;
    }
}
