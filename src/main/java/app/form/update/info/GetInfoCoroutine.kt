/*
 * Loads a form's widget configuration, data, rules and add button in parallel on the IO
 * dispatcher, then publishes them together as one Success state on the main dispatcher. The four
 * local variables carry the results between the two phases, and the state is set only after
 * awaitAll returns.
 */
package app.form.update.info

import app.ext.parseLowCodeBeans
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray

internal suspend fun UpdateCommonFormViewModel.getInfoCoroutine() {
    // Each result stays null when its loader yields null, which the nullable casts allow.
    var configWidgets: JSONArray? = null
    var formData: Any? = null
    var rules: List<LowCodeFormRule>? = null
    var addButton: LowCodeFunctionButton? = null

    // Load the form's parts in parallel before building the UI state.
    withContext(Dispatchers.IO) {
        listOf(
            async(exceptionHandler) { configWidgets = loadConfigWidgets() as JSONArray? },
            async(exceptionHandler) { formData = loadFormData() },
            async(exceptionHandler) { rules = fetchFormConfig() as List<LowCodeFormRule>? },
            async(exceptionHandler) { addButton = findAddButton() }
        ).awaitAll()
    }

    withContext(Dispatchers.Main) {
        // formData is passed as its string form, or null when absent, with dataId to build the
        // widget beans.
        uiState.value = FormResult.Success(
            parseLowCodeBeans(configWidgets, dataId, formData?.toString()),
            rules,
            addButton
        )
    }
}
