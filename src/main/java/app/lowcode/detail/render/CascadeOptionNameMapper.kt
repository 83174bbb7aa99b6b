/*
 * Maps a cascade option to its option name, passed through orDash.
 */
package app.lowcode.detail.render

import app.ext.toDisplayText as orDash
import com.norvivex.slm.bean.CascadeBean

object CascadeOptionNameMapper : (CascadeBean) -> String {
    override fun invoke(bean: CascadeBean): String = bean.optionName.orDash()
}
