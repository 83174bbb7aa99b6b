/*
 * Builds one TalteNorItemBean from a single rule value: it loads the configured form's metadata
 * widgets, then takes the item id and an appId either from the rule object itself or from an
 * edit-info query, and finally parses the widgets one level deeper.
 */
package app.lowcode.metadata

import app.ext.stringValue
import app.ext.getResultData
import app.ext.parseLowCodeBeans
import app.ext.asJsonObjectOrNull
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.ext.toStringOrNull
import app.form.cache.BaseFormRepository
import app.form.cache.WrapCacheRequestRepository
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean

internal class TalteNorItemLoader(
    private val repository: BaseFormRepository,
    private val bean: LCTalteNorBean,
    private val ruleValue: JsonElement,
    private val talteNorLevel: Int
) {
    suspend fun load(): TalteNorItemBean {
        val talteNorItemBean = TalteNorItemBean()

        // getMetadata is reached through WrapCacheRequestRepository, so the repository passed in
        // must be that type for this cast to succeed.
        val metaData = (repository as WrapCacheRequestRepository)
            .getMetadata(
                appId = bean.talteNorFormQueryParameter?.appId,
                formCode = bean.talteNorFormQueryParameter?.formCode
            )
            .getResultData()
            ?.getAllWidgets()

        val appId: String?

        if (ruleValue is JsonObject) {
            val item = ruleValue.asJsonObjectOrNull()
            talteNorItemBean.id = item?.get("id").toStringOrNull()
            appId = ruleValue.toStringOrNull()
        } else {
            talteNorItemBean.id = ruleValue.stringValue()
            val talteNorEditValue = repository.getTalteNorEditInfoList(
                appId = bean.talteNorFormQueryParameter?.appId,
                formCode = bean.talteNorFormQueryParameter?.formCode,
                id = talteNorItemBean.id
            ).getResultData()?.result

            // Only the first element of the edit-info result is used, and a null or empty result
            // leaves appId null.
            appId = if (!talteNorEditValue.isNullOrEmpty()) {
                talteNorEditValue[0].toStringOrNull()
            } else {
                null
            }
        }

        // Items stay null when no metadata widgets came back, and children are parsed at
        // talteNorLevel + 1, so a level-0 entry yields level-1 items.
        talteNorItemBean.items = metaData
            ?.let { parseLowCodeBeans(it, talteNorItemBean.id, appId, talteNorLevel + 1) }
        talteNorItemBean.showFieldFieldNameList = bean.showFieldFieldNameList
        return talteNorItemBean
    }
}
