/*
 * Maps a CascadeBean to its optionName; CascaderCellRenderer uses it as the selector when joining
 * the selected options.
 */
package app.lowcode.render.factory

import com.norvivex.slm.bean.CascadeBean

object CascadeNameSelector : (CascadeBean) -> Any? {
    override fun invoke(option: CascadeBean): Any? {
        return option.optionName
    }
}
