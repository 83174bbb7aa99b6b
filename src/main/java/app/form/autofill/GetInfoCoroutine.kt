/*
 * Runs the three loaders concurrently on the IO dispatcher, then parses the widget array together
 * with the form data into beans. It keeps only the beans named in fieldNames and publishes them
 * with the form rules as a Success state.
 */
package app.form.autofill

import app.ext.parseLowCodeBeans
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray

// Loads metadata, detail info and form rules in parallel, then keeps the configured fields in their listed order.
suspend fun FillOutAutoContentViewModel.loadInfo() {
    var fromRule: List<LowCodeFormRule>? = null
    var items: JSONArray? = null
    var infoJson: Any? = null
    withContext(Dispatchers.IO) {
        // The async blocks write to the locals above, and awaitAll makes all three writes finish
        // before parsing reads them.
        listOf(async(exceptionHandler) {
            items = loadConfigWidgets() as JSONArray?
        }, async(exceptionHandler) {
            infoJson = loadBasicFormInfo()
        }, async(exceptionHandler) {
            fromRule = loadForm() as List<LowCodeFormRule>?
        }).awaitAll()
    }
    val result: MutableList<BaseLowCodeBean> = ArrayList()
    val formData = infoJson?.toString()
    parseLowCodeBeans(items, formKey, formData).apply {
        // Output follows fieldNames order and keeps only the first bean per name. Names with no
        // match are skipped, and null fieldNames gives an empty list. For example, names [b, a]
        // over beans [a, b] yield [b, a].
        for (name in (fieldNames ?: listOf())) {
            firstOrNull { it.fieldName == name }?.also {
                result.add(it)
            }
        }
    }
    loadState.value = AutoContentState.Success(
        result, fromRule, null
    )
}
