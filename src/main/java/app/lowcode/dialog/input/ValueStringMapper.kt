/*
 * Function object that passes each string through the imported displayText extension.
 */
package app.lowcode.dialog.input

import app.ext.displayText as toValueText

internal object ValueStringMapper : (String) -> Any {
    override fun invoke(text: String): Any {
        return text.toValueText()
    }

}
