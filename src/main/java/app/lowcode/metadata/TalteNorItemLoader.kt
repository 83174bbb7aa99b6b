package app.lowcode.metadata

import app.ext.asDailyTemplateItem
import app.ext.loadRelationItems
import app.ext.ruleValueText
import app.ext.toBaseLowCodeBeans
import app.ext.toListResult
import app.ext.toLowCodeMetaData
import app.ext.toStringOrNull
import app.form.cache.BaseFormRepository
import app.form.cache.WrapCacheRequestRepository
import cert.data.DailyTemplateItem
import cert.data.RuleValue
import com.norvivex.slm.bean.TalteNorItemBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean

internal class TalteNorItemLoader(
    private val repository: BaseFormRepository,
    private val bean: LCTalteNorBean,
    private val ruleValue: RuleValue,
    private val talteNorLevel: Int
) {
    suspend fun load(): TalteNorItemBean {
        val talteNorItemBean = TalteNorItemBean()

        // The cast throws unless the repository is a WrapCacheRequestRepository.
        val metaData = (repository as WrapCacheRequestRepository)
            .getMetadata(
                appId = bean.talteNorFormQueryParameter?.appId,
                formCode = bean.talteNorFormQueryParameter?.formCode
            )
            .toLowCodeMetaData()
            ?.getAllWidgets()

        val appId: String?

        if (ruleValue is DailyTemplateItem) {
            val item = ruleValue.asDailyTemplateItem()
            talteNorItemBean.id = item?.getField("id").toStringOrNull()
            appId = ruleValue.ruleValueText()
        } else {
            talteNorItemBean.id = ruleValue.id
            val talteNorEditValue = repository.getTalteNorEditInfoList(
                appId = bean.talteNorFormQueryParameter?.appId,
                formCode = bean.talteNorFormQueryParameter?.formCode,
                id = talteNorItemBean.id
            ).toListResult()?.result

            // Only the first edit-info entry supplies the label. A null or empty result leaves it
            // null.
            appId = if (!talteNorEditValue.isNullOrEmpty()) {
                talteNorEditValue[0].ruleValueText()
            } else {
                null
            }
        }

        // Nested items are built one level deeper, so level 0 yields children at level 1. Items
        // stay null when metadata is missing.
        talteNorItemBean.items = metaData
            ?.loadRelationItems(
                label = appId,
                id = talteNorItemBean.id,
                talteNorLevel = (talteNorLevel + 1)
            )
            ?.toBaseLowCodeBeans()
        talteNorItemBean.showFieldFieldNameList = bean.showFieldFieldNameList
        return talteNorItemBean
    }
}
