/*
 * Holds the state of a low-code form list screen and loads its data through one repository. The
 * form scene supplies the app id, form code and scene id that every request uses. Widgets, button
 * config and button permissions are fetched on first use and kept in fields. loadListData fetches
 * a fresh page on every call. Keyword, logic operator and rows go unchanged into the list queries,
 * so they should be set before a page is loaded.
 */
package com.norvivex.slm.ui.form.common.list

import app.form.common.list.CommonFormListRepository
import app.form.common.list.GetListCoroutine
import com.norvivex.slm.bean.FormBean
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.coroutineScope
import lowcode.rule.validation.ConditionOperator
import app.ext.dataOrNull
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.ui.form.BaseFormViewModel
import org.json.JSONArray

class CommonFormListViewModel : BaseFormViewModel() {

    var formScene: LowCodeFormScene? = null

    @JvmField
    var keyword: String? = null

    // 元数据
    var widgets: JSONArray? = null

    // 按钮配置
    var buttonConfig:SceneButtonConfig? = null

    // 按钮权限
    var buttonPermissions : List<FunctionButtonPermission>? = null

    val repository = CommonFormListRepository()

    /**
     * Kept as the enum constant's name string, defaulting to AND, because the list queries take it
     * as a string.
     */
    var logicOperator: String = ConditionOperator.AND.name

    val rows = mutableListOf<Map<String, Any?>>()

    // Loads the form's widget metadata once and returns the cached value
    suspend fun loadWidgets(): JSONArray? {
        // Null means not loaded yet; if dataOrNull gives null, the field stays null and the next
        // call tries again.
        if (widgets == null) {
            val formQueryParameter = formScene?.formQueryParameter
            val appId = formQueryParameter?.appId
            val formCode = formQueryParameter?.formCode
            val result = repository.getMetadata(appId, formCode)
            val metaData: LowCodeMetaData? = result.dataOrNull()
            widgets = metaData?.getAllWidgets()
        }
        return widgets
    }

    suspend fun loadButtonConfig(): SceneButtonConfig? {
        if (buttonConfig == null){
            val formQueryParameter = formScene?.formQueryParameter
            val appId = formQueryParameter?.appId
            val formCode = formQueryParameter?.formCode
            val result = repository.getFormFunctionButtonConfig(appId, formCode)
            buttonConfig = result.dataOrNull()
        }
        return buttonConfig
    }

    suspend fun loadButtonPermissions(): List<FunctionButtonPermission>? {
        // Unlike the other two loaders, an empty list also counts as not loaded, so a form with no
        // permissions is fetched again on every call.
        if (buttonPermissions.isNullOrEmpty()){
            val formQueryParameter = formScene?.formQueryParameter
            val appId = formQueryParameter?.appId
            val formCode = formQueryParameter?.formCode
            val result = repository.getFunctionButtonPermissions(appId,formCode)
            buttonPermissions = result.dataOrNull()
        }
        return buttonPermissions
    }

    /**
     * One page of the list as cards: the page's rows together with the metadata, button config
     * and permissions they are rendered with, loaded in parallel.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getFormList(page: Int, handler: CoroutineExceptionHandler): List<FormBean> =
        coroutineScope { GetListCoroutine(handler, this@CommonFormListViewModel, page)(this) as List<FormBean> }

    suspend fun loadListData(pageIndex: Int): Any? {
        val formQueryParameter = formScene?.formQueryParameter
        val appId = formQueryParameter?.appId
        val sceneId = formScene?.id
        // Only an explicit true selects the scene query; false or a null scene falls through to
        // the all-forms query.
        val result = if (formScene?.isSceneList == true) {
            repository.getSceneFormList(
                pageIndex,
                keyword,
                appId,
                sceneId,
                logicOperator,
                rows
            )
        } else {
            repository.getAllFormList(
                pageIndex,
                keyword,
                appId,
                sceneId,
                logicOperator,
                rows
            )
        }
        val listResult: ListResult<*>? = result.dataOrNull()
        // Missing data or a missing result becomes an empty list, so callers see an empty page
        // rather than null.
        return listResult?.result ?: emptyList<Any>()
    }

}
