/*
 * Adapts a form button click to a single-argument callback. The argument that arrives is ignored,
 * and the stored context, button, data id, query parameter and three callbacks are passed on
 * unchanged to FormAutoBuildButtonLayout.handleButtonClick.
 */
package app.form.cache

import android.content.Context
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout

class AutoBuildButtonClick(
    val context: Context,
    private val button: LowCodeFunctionButton,
    val dataId: String?,
    private val formQueryParameter: FormQueryParameter,
    private val toFillOutAutoContent: () -> Unit,
    private val onError: (Throwable) -> Unit,
    private val onSucceed: () -> Unit
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        FormAutoBuildButtonLayout.handleButtonClick(
            context = context,
            button = button,
            dataId = dataId,
            parameter = formQueryParameter,
            toFillOutAutoContent = toFillOutAutoContent,
            onError = onError,
            onSucceed = onSucceed)
    }
}
