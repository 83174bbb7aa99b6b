package app.equipment.knowledge

import OooOO0o.Oooo0o0.Oooo0
import OooOO0o.Oooo0o0.o00Ooo
import app.refresh.style.LoadState
import com.norvivex.slm.ui.equipment.details.knowledgeBase.EquipmentDetailsKnowledgeBaseViewModel
import kotlinx.coroutines.CoroutineExceptionHandler

class KnowledgeBaseExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    val viewModel: EquipmentDetailsKnowledgeBaseViewModel
) : Oooo0(key), CoroutineExceptionHandler {

    override fun handleException(context: o00Ooo, exception: Throwable) {
        exception.printStackTrace()
        // Any uncaught coroutine failure is logged, then replaces the UI state with an error
        // holding the exception.
        viewModel.uiStateFlow.value = LoadState.Error(exception)
    }
}
