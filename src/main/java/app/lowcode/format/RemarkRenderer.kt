/*
 * Renders a remark bean as its content; resolve turns null into empty text.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCRemarkBean

/**
 * 备注
 */
class RemarkRenderer: BaseRenderer<LCRemarkBean>() {
    override fun toText(item: LCRemarkBean): String? {
        return item.content
    }
}
