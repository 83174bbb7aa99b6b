/*
 * Loads the scene button config, the function button permissions and the scene list in parallel on
 * the IO dispatcher, with each failed load left as null. Only ADD-type buttons that pass the
 * permission filter are kept, and scenes are narrowed by sceneCode. Both results then go to
 * publishFormStateCoroutine.
 */
package app.form.common

import app.form.cache.ButtonType
import com.norvivex.slm.bean.FunctionButtonPermission
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.SceneButtonConfig
import com.norvivex.slm.bean.filterUsableButton
import com.norvivex.slm.ui.form.common.CommonFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

/**
 * 并发请求数据
 */
internal suspend fun CommonFormViewModel.getInfoCoroutine() {
    // Each of these is written by exactly one async block and read only after awaitAll returns.
    var sceneButtonConfig: SceneButtonConfig? = null
    var buttonPermissionList: List<FunctionButtonPermission>? = null
    var sceneList: List<LowCodeFormScene>? = null

    withContext(Dispatchers.IO) {
        listOf(
            async(exceptionHandler) {
                // runCatching turns a failed load into null, so the other two loads still finish.
                sceneButtonConfig = runCatching { loadFormConfig() }.getOrNull()
            },
            async(exceptionHandler) {
                buttonPermissionList = runCatching { loadFormFields() }.getOrNull()
            },
            async(exceptionHandler) {
                sceneList = runCatching { loadScenes() }.getOrNull()
            },
        ).awaitAll()
    }
    //数据聚合
    val addButton = sceneButtonConfig?.topButton.filterUsableButton(functionPermissions = buttonPermissionList)
        ?.filter { it.functionType == ButtonType.ADD.type }
    // A null or empty sceneCode keeps every scene; otherwise only scenes whose code equals
    // sceneCode remain.
    val filterSceneList = if (sceneCode.isNullOrEmpty()) sceneList
    else
        sceneList?.filter { it.code == sceneCode }
    // A failed scene load (null) becomes an empty list.
    val finalSceneList = filterSceneList ?: emptyList()

    //提交数据
    publishFormStateCoroutine(addButton, finalSceneList)
}
