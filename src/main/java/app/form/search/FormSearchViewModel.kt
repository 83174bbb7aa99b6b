/*
 * Loads a form's widget metadata and its advanced-search field names in two concurrent IO
 * coroutines, then splits the usable widgets by whether their fieldName appears in that list.
 * getData drops widgets whose code names no FieldType or an excluded one, waits for both loads,
 * and refills the two shared lists. appId and formCode should be set before calling.
 */
package app.form.search

import app.base.AppBaseConfig
import app.common.core.util.ext.json.allWidgets
import app.ext.getResultData
import app.ext.parseLowCodeList
import app.lowcode.form.core.FieldType
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FormSearchViewModel : AppBaseConfig() {

    var appId: String? = null
    var formCode: String? = null

    val repository = FormSearchRepository()

    // 高级搜索匹配的控件
    val matchedWidgets = mutableListOf<BaseLowCodeBean>()

    // 高级搜索未匹配的控件
    val otherWidgets = mutableListOf<BaseLowCodeBean>()

    suspend fun getData(handler: CoroutineExceptionHandler): List<BaseLowCodeBean> {
        val tiledMetaData = arrayListOf<BaseLowCodeBean>()
        val fields = arrayListOf<String>()
        withContext(Dispatchers.IO) {
            listOf(
                this.launch(handler) {
                    tiledMetaData.clear()
                    val metaData = repository.getMetadata(appId, formCode).getResultData()
                    // A widget whose code matches no FieldType name gets null from firstOrNull,
                    // and the ?: false then drops it.
                    metaData?.getAllWidgets()?.let { parseLowCodeList(it) }?.allWidgets()?.filter {
                        FieldType.values()
                            .firstOrNull { type -> type.name == it.code }?.let { type ->
                                type !in listOf(
                                    FieldType.Reference,
                                    FieldType.QRCode,
                                    FieldType.Digest,
                                    FieldType.Attachments,
                                    FieldType.VideoPreview,
                                    FieldType.Location,
                                    FieldType.Note,
                                    FieldType.EmbedPage
                                )
                            } ?: false
                    }?.let { tiledMetaData.addAll(it) }
                },
                this.launch(handler) {
                    val config =
                        repository.getAdvancedSearchConfig(appId, formCode).getResultData()
                    // A null config adds no names, so every kept widget ends up in otherWidgets.
                    fields.addAll(config?.fields ?: emptyList())
                },
            ).joinAll()
        }
        // Clearing first stops repeated calls from stacking duplicates, since both lists live on
        // the view model.
        matchedWidgets.clear()
        otherWidgets.clear()
        matchedWidgets.addAll(tiledMetaData.filter { fields.any { ff -> ff == it.fieldName } })
        otherWidgets.addAll(tiledMetaData.filterNot { fields.any { ff -> ff == it.fieldName } })
        // The returned list is matchedWidgets itself, so a later getData call changes what an
        // earlier caller holds.
        return matchedWidgets
    }

}
