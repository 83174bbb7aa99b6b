package app.form.autofill

import app.data.DailyTemplateItem
import app.ext.fetchLowCodeItems
import app.ext.toBaseLowCodeBeans
import app.form.cache.FormListState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.ui.form.auto.fillOutAutoContent.FillOutAutoContentViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext
import org.json.JSONArray

// Loads metadata, detail info and form rules in parallel, then keeps the configured fields in their listed order.
suspend fun FillOutAutoContentViewModel.getInfo() {
    var fromRule: List<LowCodeFormRule>? = null
    var items: JSONArray? = null
    var infoJson: DailyTemplateItem? = null
    // withContext returns only after all three loads finish, so the vars are read once they are
    // done.
    withContext(Dispatchers.IO) {
        listOf(async(exceptionHandler) {
            items = getMetadata()
        }, async(exceptionHandler) {
            infoJson = getDetailInfo()
        }, async(exceptionHandler) {
            fromRule = loadForm()
        }).awaitAll()
    }
    val result: MutableList<BaseLowCodeBean> = ArrayList()
    val formData = infoJson?.toString()
    toBaseLowCodeBeans(fetchLowCodeItems(items, formData, formKey)).apply {
        // Result follows fieldNames order, not metadata order; a null fieldNames gives an empty
        // list, and unmatched names are skipped.
        for (name in (fieldNames ?: listOf())) {
            // Only the first bean per fieldName is used; a repeated name adds that bean twice.
            firstOrNull { it.fieldName == name }?.also {
                result.add(it)
            }
        }
    }
    loadState.value = FormListState(
        result, fromRule, null
    )
}
