package app.lowcode.binder

import com.norvivex.slm.bean.DialogBottomItem
import kotlin.jvm.functions.Function1

/** 底部 sheet：文案字段取值。 */
object DialogItemTextLambda : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Any argument that is not a DialogBottomItem, null included, throws.
        return (p1 as DialogBottomItem<*>).text
    }
}
