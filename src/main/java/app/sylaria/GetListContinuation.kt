/*
 * Builds the rows for one page of the list. It fetches the widget metadata and the page's records
 * as two concurrent jobs on the caller's scope and waits for both. It then parses each record
 * against the widgets and keeps only the configured show fields.
 */
package app.sylaria

import app.ext.parseLowCodeBeans
import app.ext.stringValue
import com.google.gson.JsonObject
import com.norvivex.slm.bean.SylaRiaListItem
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.view.sylaRia.SylaRiaListViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import org.json.JSONArray

internal class GetListContinuation(
    private val handler: CoroutineExceptionHandler,
    private val viewModel: SylaRiaListViewModel,
    private val page: Int
) {

    suspend operator fun invoke(scope: CoroutineScope): List<SylaRiaListItem> {
        val items = ArrayList<JsonObject>()
        val widgets = Ref.ObjectRef<JSONArray?>()
        // Each job fills its own holder, and both holders are read only after joinAll returns.
        listOf(
            scope.launch(handler) { FetchWidgetsContinuation(viewModel).invoke(widgets) },
            scope.launch(handler) { FetchPageContinuation(viewModel, page).invoke(items) }
        ).joinAll()
        val showFields = viewModel.showFields ?: emptyList()
        val entries = items.map {
            val id = it["id"].stringValue()
            val beans = ArrayList<BaseLowCodeBean>()
            val list = parseLowCodeBeans(widgets.element, id, it.toString(), 0)
            // Beans follow the order of showFields, not the widget order. A name with no matching
            // bean is skipped, and a null showFields gives every row an empty list.
            showFields.forEach { name ->
                list.find { i -> i.fieldName == name }?.let { i -> beans.add(i) }
            }
            SylaRiaListItem().also { bean ->
                bean.id = id
                bean.items = beans
            }
        }
        return entries
    }
}
