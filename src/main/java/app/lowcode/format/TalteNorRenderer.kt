/*
 * Renders the bean by formatting the items of its first edit value one level deeper and returning
 * the first formatted string, or null.
 */
package app.lowcode.format

import app.lowcode.dispatch.LowCodeValueFormatter
import com.norvivex.slm.bean.lowCode.LCTalteNorBean

class TalteNorRenderer: BaseRenderer<LCTalteNorBean>() {
    override fun toText(item: LCTalteNorBean): String? {
        // Nesting guard: only depths 0 to 2 format children, passing depth plus one; at depth 3 or
        // more it returns null.
        if (depth < DEPTH_LIMIT) {
            val editValue = item.editValue
            if (!editValue.isNullOrEmpty()) {
                val str = LowCodeValueFormatter().formatValues(
                    editValue[0].items,
                    depth + 1
                )
                if (!str.isNullOrEmpty()) {
                    return str[0]
                }
            }
        }
        return null
    }
}
