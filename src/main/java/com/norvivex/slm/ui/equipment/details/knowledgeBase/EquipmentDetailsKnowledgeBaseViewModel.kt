/*
 * Loads a low-code form scene for one of the knowledge-base categories. When equipment data is
 * supplied, it also attaches default search rules, so the list is pre-filtered by the equipment's
 * own field values. getFormScene finds the form parameter for the code, fetches the scene, labels
 * it and then hands it to onMatchRule. onMatchRule reads the form metadata to find each rule
 * field's widget and builds one query condition per matched field. appId and formCode must be set
 * before getFormScene is called, otherwise no filtering is attached.
 */
package com.norvivex.slm.ui.equipment.details.knowledgeBase

import app.lowcode.base.util.ext.form.flattenWidgets
import app.lowcode.base.util.ext.form.successData
import app.ext.dataOrNull
import app.lowcode.base.util.ext.form.parseWidgets
import app.api.endpoint.FormQueryHelper
import app.equipment.knowledge.KnowledgeBaseRepository
import app.form.cache.WrapCacheRequestRepository
import form.detail.load.FormDetailRepository
import app.lowcode.renderer.SchemaTypeMapper
import app.refresh.style.LoadState
import com.norvivex.slm.bean.DefaultSearchRules
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.common.base.BaseViewModel
import com.norvivex.slm.common.http.exception.errorRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class EquipmentDetailsKnowledgeBaseViewModel : BaseViewModel() {

    /**
     * Used only as a guard in onMatchRule: if either value is null or empty, the scene gets no
     * default search rules.
     */
    var appId: String? = null
    var formCode: String? = null

    val repository = KnowledgeBaseRepository()

    val formDetailRepository = FormDetailRepository()
    /**
     * Starts in the Loading state.
     */
    val uiStateFlow: MutableStateFlow<LoadState> = MutableStateFlow(LoadState.Loading())
    val uiState: StateFlow<LoadState> = uiStateFlow.asStateFlow()

    /**
     *  获取表单场景
     *
     */
    internal suspend fun getFormScene(
        code: String,
        matchRules: List<KnowledgeMatchRule>?,
        equipmentFormObjectData: Map<String, Any>?
    ): LowCodeFormScene {
        // Any code other than the three listed falls back to the classic-cases form, exactly like
        // "classic_cases".
        val parameter = when (code) {
            //经典案例
            "classic_cases" -> FormQueryHelper.findFormParameter("classicCases")?.apply {
                formName = "经典案例"
            }
            //数据档案
            "data_archives" -> FormQueryHelper.findFormParameter("dataArchives")?.apply {
                formName = "资料档案"
            }
            //故障字典
            "fault_dictionary" -> FormQueryHelper.findFormParameter("faultDictionary")?.apply {
                formName = "故障字典"
            }

            else -> FormQueryHelper.findFormParameter("classicCases")?.apply {
                formName = "经典案例"
            }
        }
        val data = repository.getFormScene(parameter?.formCode).successData()
        if (data.isNullOrEmpty()) {
            errorRequest("${parameter?.formName}异常")
        }
        // Only the first scene returned is used.
        val scene = data!![0]
        scene.formQueryParameter = FormQueryParameter(
            appId = parameter?.appId, formCode = parameter?.formCode, formName = parameter?.formName
        )
        scene.setName(parameter?.formName)
        // The scene is then matched against the rules before it is returned, so callers receive it
        // with any default search rules already set.
        scene.setSceneList(false)
        onMatchRule(code,scene,matchRules,equipmentFormObjectData)
        return scene
    }

    /**
     * 设置规则匹配之后的知识库
     *
     */
    private suspend fun onMatchRule(
        code: String,
        scene: LowCodeFormScene,
        matchRules: List<KnowledgeMatchRule>?,
        equipmentFormObjectData: Map<String, Any>?
    ) {

        if (appId.isNullOrEmpty()) return
        if (formCode.isNullOrEmpty()) return
        if (equipmentFormObjectData == null) return

        // If several rules share this type, the last one wins. With no matching rule, the
        // condition and id stay null and no query conditions are built.
        val rule = matchRules?.lastOrNull { it.type == code }

        val formQueryParameter = scene.formQueryParameter
        val metaDataData =
            repository.getMetadata(formQueryParameter?.appId, formQueryParameter?.formCode)
                .dataOrNull()
        val configWidgets = metaDataData?.configWidgets.parseWidgets()
        val widgets = configWidgets.flattenWidgets()
        val queryConditions = mutableListOf<HashMap<String, Any?>>()
        rule?.rules?.forEach { ruleItem ->
            val widget = widgets.lastOrNull { it.fieldName == ruleItem.matchFieldName }
            widget?.let {
                val query = HashMap<String, Any?>()
                //查询字段
                query["field"] = ruleItem.matchFieldName
                //字段类型
                query["type"] = SchemaTypeMapper.toSchemaType(it)
                //写死的值
                query["valueType"] = "fixed"
                //匹配符
                query["operator"] = ruleItem.matchOpeator
                //比对字段
                query["value"] = equipmentFormObjectData[ruleItem.bizFieldName ?: ""]
                queryConditions.add(query)

            }
        }
        // Search rules are set even when the condition list is empty.
        val defaultSearchRules = DefaultSearchRules(
            condition = rule?.condition,
            id = rule?.id,
            searchRules = queryConditions as List<Map<String, Any>>
        )
        scene.setDefaultSearchRules(defaultSearchRules)


    }


}
