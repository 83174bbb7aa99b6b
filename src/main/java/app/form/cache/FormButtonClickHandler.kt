/*
 * Turns a form button click into a call to FormAutoBuildButtonLayout.dispatchFlowButton. It passes
 * the layout's context, the query parameter and the data id, and it wraps the supplied click so
 * that it runs as the continuation.
 */
package app.form.cache

import android.content.Context
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeAutoButton
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout

/**
 * 按钮点击事件
 * */
class FormButtonClickHandler(
    private val layout: FormAutoBuildButtonLayout,
    private val formQueryParameter: FormQueryParameter?,
    private val dataId: String?,
    private val click: ((button: LowCodeAutoButton<LowCodeFunctionButton>) -> Unit)
) : ((LowCodeAutoButton<LowCodeFunctionButton>) -> Unit) {
    /**
     * dispatchFlowButton receives only the inner button, but the click callback receives the whole
     * LowCodeAutoButton.
     */
    override fun invoke(button: LowCodeAutoButton<LowCodeFunctionButton>) {
        val context: Context = layout.context
        // Click runs only if dispatchFlowButton calls click. No flow id is passed here,
        // only dataId.
        FormAutoBuildButtonLayout.dispatchFlowButton(
            context = context,
            button = button.button,
            parameter = formQueryParameter,
            flowId = null,
            dataId = dataId,
            click = {
                click(button)
            }
        )
    }
}
