package app.taltenor.coroutine

import com.google.gson.JsonObject
import app.lowcode.form.widget.util.ext.getLowCodeBeans
import app.lowcode.form.widget.util.ext.getLowCodeItems
import app.lowcode.form.widget.util.ext.toSafeString
import com.norvivex.slm.bean.TalteNorItemBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONArray

internal suspend fun CoroutineScope.getTalteNorList(
    state: SelectTalteNorState,
    handler: CoroutineExceptionHandler,
    page: Int,
): List<TalteNorItemBean> {
    val list = ArrayList<JsonObject>()
    // fetchWidgets runs in its own async block and hands back the widget array through this
    // holder; it stays null without result data.
    val widgets = Ref.ObjectRef<JSONArray?>()
    // Widget metadata and the requested page of records are loaded in parallel.
    listOf(
        async(handler) {
            fetchWidgets(state, widgets)
        },
        async(handler) {
            fetchListPage(state, list, page)
        },
    ).awaitAll()

    val fieldNames = state.showFieldNames.orEmpty()
    // One bean per fetched record in page order; an empty page returns an empty list, and every
    // item shares the same field-name list.
    return list.map { item ->
        val id = item.getString("id").toSafeString()
        val beans = getLowCodeBeans(
            items = getLowCodeItems(
                allWidgets = widgets.element,
                item = item.toString(),
                itemId = id,
            )
        )

        val formItem = TalteNorItemBean()
        formItem.id = id
        formItem.showFieldFieldNameList = fieldNames
        formItem.items = beans

        formItem
    }
}
