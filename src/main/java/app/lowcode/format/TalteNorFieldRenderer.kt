/*
 * Renders no text for this field bean; resolve maps null to empty.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCTalteNorFieldBean

class TalteNorFieldRenderer : BaseRenderer<LCTalteNorFieldBean>() {
    override fun toText(item: LCTalteNorFieldBean): String? {
        return null
    }
}
