/*
 * Returns the text of a bottom-sheet item; any other argument type makes the cast throw.
 */
package app.lowcode.binder

import com.norvivex.slm.bean.DialogBottomItem
import kotlin.jvm.functions.Function1

/** 底部 sheet：文案字段取值。 */
object DialogItemTextLambda : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return (item as DialogBottomItem<*>).text
    }
}
