/*
 * Loads the knowledge-base scenes and publishes them. Match rules and the info map are fetched
 * first, then the three scenes are fetched using those results. The combined list goes into
 * uiStateFlow as a Successful result.
 */
package app.equipment.knowledge

import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope

suspend fun EquipmentDetailsKnowledgeBaseViewModel.formSceneCoroutine(handler: CoroutineExceptionHandler) {
    // This step must finish before the next one, because every scene fetch needs both the rules
    // and the info map.
    val (matchRules, infoMap) = withContext(Dispatchers.IO) { parallelFetchCoroutine(handler) }
    val sceneList = withContext(Dispatchers.IO) { listFetchCoroutine(handler, matchRules, infoMap) }
    // Execution reaches this line only when both fetch steps return without throwing.
    uiStateFlow.value = KnowledgeResult.Successful(sceneList)
}

/**
 * The launch block that runs [formSceneCoroutine].
 */
class FormSceneCoroutine(
    private val viewModel: EquipmentDetailsKnowledgeBaseViewModel,
    private val handler: CoroutineExceptionHandler
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, so the work runs entirely in formSceneCoroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.formSceneCoroutine(handler)
}
