/*
 * Fetches one page of list items concurrently with metadata, button config and button permissions.
 * The three settings loaders store their results on the view model. After all four finish, the
 * items' form data, tagged with process ids, is transformed into FormBean rows using those
 * settings.
 */
package app.flow.form.list.listeners

import com.google.gson.JsonObject
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.ui.form.flow.list.FlowFormListViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun FlowFormListViewModel.getListCoroutine(
    scope: CoroutineScope,
    handler: CoroutineExceptionHandler,
    page: Int,
): List<FormBean> {
    val list = mutableListOf<JsonObject>()

    val jsonDeferred = scope.async(handler) { loadJsonArrayCoroutine() }
    val sceneDeferred = scope.async(handler) { loadSceneConfigCoroutine() }
    val permissionDeferred = scope.async(handler) { loadButtonPermissionsCoroutine() }
    val listDeferred = scope.async(handler) { loadPageItemsCoroutine(page) }

    // Waiting for all four matters because the reads of buttonPermissions, buttonConfig and
    // cachedArray below rely on the loaders having stored them.
    awaitAll(jsonDeferred, sceneDeferred, permissionDeferred, listDeferred)

    val pageItems = listDeferred.await()
    // A null formData becomes an empty object, and a null page gives an empty list.
    list += pageItems?.map { item ->
        (item.formData ?: JsonObject()).also {
            it.addProperty("processInstanceId", item.processInstanceId)
            it.addProperty("processTaskId", item.processTaskId)
        }
    } ?: listOf()

    val formScene = this@getListCoroutine.scene
    val permissions = this@getListCoroutine.buttonPermissions
    val buttonConfig = this@getListCoroutine.buttonConfig
    val cachedJson = this@getListCoroutine.cachedArray
    val result = this@getListCoroutine.listDataTransform(formScene, permissions, buttonConfig, cachedJson, list)

    // Copy the process ids back onto the transformed beans by position
    if (!pageItems.isNullOrEmpty()) {
        // Index i of result is matched to pageItems[i]; with 3 beans and 2 items, the third bean
        // is left unchanged.
        result.forEachIndexed { index, formBean ->
            if (pageItems.size > index) {
                formBean.processInstanceId = pageItems[index].processInstanceId
                formBean.processTaskId = pageItems[index].processTaskId
            }
        }
    }

    return result
}
