package app.lowcode.detail.render

import app.core.base.util.ext.text.orDash
import com.norvivex.slm.bean.CascadeBean

/**
 * This is the join transform for cascader values. A missing option name is passed through orDash.
 */
object CascadeOptionNameMapper : (CascadeBean) -> String {
    override fun invoke(bean: CascadeBean): String = bean.optionName.orDash()
}
