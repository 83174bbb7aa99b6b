package app.http.ext

import app.ext.getErrorMessage
import com.norvivex.slm.bean.vo.HttpResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

/**
 * Runs the block once in a flow and emits its result. Exceptions raised upstream are emitted as an
 * error result carrying the message, not rethrown to the collector.
 */
fun <T : Any> apiFlow(block: suspend () -> HttpResult<T>): Flow<HttpResult<T>> =
    flow {
        emit(block.invoke())
    }.catch { e ->
        // 错误在这里统一转换为 HttpResult 发出
        emit(HttpResult.error(e.getErrorMessage()))
    }
