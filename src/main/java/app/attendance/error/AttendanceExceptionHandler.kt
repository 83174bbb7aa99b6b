/*
 * Coroutine exception handler that wraps a failure in an error HttpResult and assigns it to the
 * view model's attendanceConfigData, so whatever observes that data receives the failure.
 */
package app.attendance.error

import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.attendance.AttendanceViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * 协程异常时把错误结果交给 viewModel。
 */
class AttendanceExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: AttendanceViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: kotlin.coroutines.CoroutineContext, exception: Throwable) {
        viewModel.attendanceConfigData.value = HttpResult.error(exception)
    }
}
