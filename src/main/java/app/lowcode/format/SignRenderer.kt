/*
 * Sign beans render no text; resolve turns the null into an empty string.
 */
package app.lowcode.format

import com.norvivex.slm.bean.lowCode.LCSignBean

class SignRenderer: BaseRenderer<LCSignBean>() {
    override fun toText(item: LCSignBean): String? {
        return null
    }
}
