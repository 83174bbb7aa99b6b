package app.taltenor.coroutine

import com.google.gson.JsonObject
import app.ext.parseLowCodeBeans
import app.ext.toBeanList
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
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

/** The text of a string member, null when it is missing or JSON null. */
private fun JsonObject.getString(key: String): String? = get(key)?.takeUnless { it.isJsonNull }?.asString

private fun String?.toSafeString(): String = this ?: ""

/** The low-code beans of one record: the form's widgets parsed with the record's data. */
private suspend fun getLowCodeItems(allWidgets: JSONArray?, item: String, itemId: String?): List<BaseLowCodeBean> =
    parseLowCodeBeans(allWidgets, itemId, item)

/** The beans with the fields of groups and tabs flattened in, so fields are found by name. */
private fun getLowCodeBeans(items: List<BaseLowCodeBean>): List<BaseLowCodeBean> = items.toBeanList()
