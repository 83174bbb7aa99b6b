/*
 * Loads LorvoDex entries and builds each entry's form fields from its custom widgets and saved
 * data in its own async job, keeping at most four displayable fields as metadata.
 */
package app.lorvodex.adapter

import app.ext.asIterable
import app.ext.extractResult
import app.ext.submitWidgets
import app.ext.submitWidgetsWithValue
import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.LorvoDexBean
import com.norvivex.slm.ui.lorvoDex.LorvoDexManagementListViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import org.json.JSONArray
import org.json.JSONObject

class LorvoDexListCoroutine(private val viewModel: LorvoDexManagementListViewModel, val handler: CoroutineExceptionHandler) {
    /**
     * Returns null when extractResult or result is null; awaitAll keeps entries in request order.
     */
    suspend fun CoroutineScope.invokeSuspend():List<LorvoDexBean>? {
        return viewModel.listHelper.getLorvoDexList(viewModel.lorvoDexList).extractResult()?.result?.map {
            async(handler) {
                //按自定义字段模板和数据生成表单项
                val jsonArray = JSONArray()
                // Widgets are re-parsed from their strings; no widgets gives an empty array.
                it.customizedField?.widgets?.forEach { item ->
                    jsonArray.put(JSONObject(item.toString()))
                }
                val value = it.customizedFieldData?.value
                // Saved data and the entry id fill the fields; without data they come from the
                // template alone.
                val baseLowCodeFieldList = if (value != null) {
                    jsonArray.submitWidgetsWithValue(value.toString(), it.id)
                } else {
                    jsonArray.submitWidgets()
                }
                //按编码匹配字段类型，只保留以下类型，最多 4 项
                it.metadata = baseLowCodeFieldList.asIterable().filter { item ->
                    when (FieldType.values().filter { type -> type.name == item.code }.firstOrNull()) {
                        FieldType.MultipleText,
                        FieldType.Radio,
                        FieldType.Checkbox,
                        FieldType.SingleText,
                        FieldType.Number -> true

                        else -> false
                    }
                }.take(4)
                it
            }
        }?.awaitAll()
    }
}
