/*
 * Private wrapper that passes each LowCodeBasicFormInfo unchanged to the succeed function it was
 * built with.
 */
package app.form.cache

import com.norvivex.slm.bean.LowCodeBasicFormInfo

/**
 * 成功时回调方法
 * */
private class FormSucceedCallback(private val succeed: ((data: LowCodeBasicFormInfo) -> Unit)) :
    ((LowCodeBasicFormInfo) -> Unit) {
    override fun invoke(data: LowCodeBasicFormInfo) {
        succeed.invoke(data)
    }
}
