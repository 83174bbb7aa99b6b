package app.flow.ext

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Runs [request], then emits [second] down to 0, waiting one second after each value.
 */
suspend fun FlowCollector<Int>.AuthCodeCountdown(
    request: suspend () -> Unit,
    second:Int, ){
    // Runs before any value is emitted; if it throws, nothing is emitted.
    request.invoke()
    var i = second
    // Emits second+1 values: 60 gives 60 down to 0. A negative value emits nothing.
    while (i >= 0) {
        emit(i--)
        delay(1000)
    }
}
