/*
 * Wraps a lambda as a Function1 and forwards each info value, null included, to succeed unchanged.
 */
package app.ui.lowcode

import com.norvivex.slm.bean.LowCodeBasicFormInfo

class LowCodeInfoCallback(private val succeed: (LowCodeBasicFormInfo?) -> Unit) :
    Function1<LowCodeBasicFormInfo?, Unit> {
    override fun invoke(info: LowCodeBasicFormInfo?) {
        succeed.invoke(info)
    }
}
