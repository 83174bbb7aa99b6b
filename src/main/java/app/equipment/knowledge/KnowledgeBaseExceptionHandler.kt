/*
 * Coroutine exception handler for the knowledge base details screen. Any uncaught exception in a
 * coroutine using this context is printed, then pushed to the view model's uiStateFlow as
 * LoadState.Error so the UI shows the failure.
 */
package app.equipment.knowledge

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.refresh.style.LoadState
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class KnowledgeBaseExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: EquipmentDetailsKnowledgeBaseViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        exception.printStackTrace()
        viewModel.uiStateFlow.value = LoadState.Error(exception)
    }
}
