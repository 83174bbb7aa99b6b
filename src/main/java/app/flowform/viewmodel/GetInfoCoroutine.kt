/*
 * Loads button config, button permissions and form scenes concurrently, then publishes whether any
 * ADD button is permitted, together with the scene list. GetInfoParallel starts three async loads
 * on the IO dispatcher and awaits them into a Triple. GetInfoCoroutine unpacks that Triple and
 * writes a Successful result to mutableState. The GetInfoCoroutine class wraps this as a suspend
 * lambda that takes a CoroutineScope.
 */
package app.flowform.viewmodel

import app.form.cache.ButtonType
import com.norvivex.slm.ui.form.flow.FlowFormViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 *  获取表单(Form)下每个按钮操作权限
 *
 */
suspend fun FlowFormViewModel.GetInfoCoroutine() {
    val infos = GetInfoParallel()
    val serverResponse = infos.first
    val permissionList = infos.second
    val sceneList = infos.third

    // An ADD-type top button counts only if the permission list has an entry with the same code; a
    // null response or null permission list gives an empty list, so addPermissions is false.
    val addList = serverResponse?.topButton.orEmpty().filter { it.functionType == ButtonType.ADD.type }
        .filter { button -> permissionList?.lastOrNull { it.code == button.code } != null }

    // sceneList stays null when scene loading returns null.
    mutableState.value = FunctionButtonResult.Successful(
        addPermissions = addList.isNotEmpty(),
        sceneList = sceneList?.toMutableList()
    )
}

// Loads button config, permissions and scenes concurrently on the IO dispatcher
private suspend fun FlowFormViewModel.GetInfoParallel() = withContext(Dispatchers.IO) {
    val sceneButtonDeferred = async(exceptionHandler) { LoadSceneButtonConfig() }
    val permissionDeferred = async(exceptionHandler) { LoadButtonPermissions() }
    val sceneListDeferred = async(exceptionHandler) { LoadSceneList() }

    // Awaiting in sequence only orders result collection; all three loads were already started and
    // run concurrently.
    Triple(
        sceneButtonDeferred.await(),
        permissionDeferred.await(),
        sceneListDeferred.await()
    )
}
private suspend fun FlowFormViewModel.LoadSceneButtonConfig() = loadButtonConfig()
private suspend fun FlowFormViewModel.LoadButtonPermissions() = loadButtonPermissions()
private suspend fun FlowFormViewModel.LoadSceneList() = loadFormScenes()

/**
 * The launch block that runs the [GetInfoCoroutine] extension; completion is not used.
 */
class GetInfoCoroutine(
    private val viewModel: FlowFormViewModel,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.GetInfoCoroutine()
}
