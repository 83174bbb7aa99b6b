package app.attendance.tips

import com.norvivex.slm.ui.main.MainViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class MainViewModelExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: MainViewModel
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.events.value = null
    }
}
