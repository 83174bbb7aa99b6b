/*
 * Maps an option item to its name, which may be null.
 */
package app.lowcode.format

import com.norvivex.slm.bean.OptionItem

val OptionNameMapper : (OptionItem) -> String? = { it.name }
