/*
 * Holds the state behind the flow form list: the scene, the search keyword, the filter items and
 * the cached button config, permissions and metadata. Each fetch method calls the repository with
 * the scene's app id and form code and unwraps the response. The cache fields are filled by the
 * caller, not by these methods.
 */
package com.norvivex.slm.ui.form.flow.list

import com.norvivex.slm.bean.LowCodeFlowList
import app.ext.unwrap
import app.flow.form.list.listeners.FlowFormListRepository
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.ui.form.BaseFormViewModel
import org.json.JSONArray

class FlowFormListViewModel : BaseFormViewModel() {

    var scene: LowCodeFormScene? = null
    @JvmField
    var keyword: String? = null
    var buttonConfig: SceneButtonConfig? = null
    var cachedArray: JSONArray? = null


    var buttonPermissions: MutableList<FunctionButtonPermission>? = null

    val repository = FlowFormListRepository()

    /**
     * Filter conditions from the search dialog, sent as they are with every page request.
     */
    val items: MutableList<Map<String, Any?>> = ArrayList()


    /**
     * A config that is already set is returned without a request; a newly fetched one is not
     * stored here.
     */
    suspend fun fetchButtonConfig(): SceneButtonConfig? {
        return buttonConfig ?: repository.getFormFunctionButtonConfig(
            scene?.formQueryParameter?.appId,
            scene?.formQueryParameter?.formCode
        ).unwrap()
    }

    suspend fun fetchButtonPermissions(): MutableList<FunctionButtonPermission>? {
        // An empty permission list counts as not loaded, so it is requested again on every call.
        if (buttonPermissions.isNullOrEmpty()) {
            return repository.getFunctionButtonPermissions(
                scene?.formQueryParameter?.appId,
                scene?.formQueryParameter?.formCode
            ).unwrap()?.toMutableList()
        }
        return buttonPermissions
    }


    suspend fun fetchPage(pageNum: Int): List<LowCodeFlowList>? {
        val result =
            repository.getFlowFormList(pageNum, keyword, scene?.formQueryParameter?.appId, scene?.id, items).unwrap()

        // Only the rows of the page result are returned; a null unwrapped response gives null.
        return result?.result
    }


    suspend fun fetchMetaData(): JSONArray? {
        cachedArray?.let {
            return it
        }
        // The unwrapped metadata is cast to a nullable LowCodeMetaData, so a null response yields
        // null rather than a widget array.
        return (repository.getMetadata(
            scene?.formQueryParameter?.appId,
            scene?.formQueryParameter?.formCode
        ).unwrap() as LowCodeMetaData?)?.getAllWidgets()
    }

}
