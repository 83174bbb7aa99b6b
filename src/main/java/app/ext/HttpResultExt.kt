@file:JvmName("CommonExtKt")
@file:JvmMultifileClass

package app.ext

import androidx.lifecycle.LiveData
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.http.exception.errorRequest

// Results and errors of requests, under each name the code calls them by. Reading a result's data
// throws (errorRequest, with the server's message) when the result is not successful, as dataOrNull
// does; a successful result gives its data, null included. The type argument may be given
// (`unwrapData<Info>()`), also for a result whose data type is nullable.

/** The text to show for this failure (getErrorMessage); a null throwable gives the generic request error. */
@JvmName("errorMessageOf")
fun Throwable?.errorMessage(): String = (this ?: Throwable()).getErrorMessage()

val Throwable?.errorMessage: String
    @JvmName("errorMessageText") get() = errorMessage()

fun errorMessage(throwable: Throwable?): String = throwable.errorMessage()

private fun <T> HttpResult<out T?>.successData(): T? {
    if (!isSuccessful()) {
        errorRequest(msg ?: "")
    }
    return data
}

fun <T> HttpResult<out T?>.unwrap(): T? = successData()

@JvmName("unwrapOf")
fun <T> unwrap(result: HttpResult<out T?>): T? = result.successData()

fun <T> HttpResult<out T?>.unwrapData(): T? = successData()

@JvmName("unwrapDataOf")
fun <T> unwrapData(result: HttpResult<out T?>): T? = result.successData()

fun <T> HttpResult<out T?>.unwrapResult(): T? = successData()

@JvmName("unwrapResultOf")
fun <T> unwrapResult(result: HttpResult<out T?>): T? = result.successData()

fun <T> HttpResult<out T?>.extractData(): T? = successData()

@JvmName("extractDataOf")
fun <T> extractData(result: HttpResult<out T?>): T? = result.successData()

fun <T> HttpResult<out T?>.resultData(): T? = successData()

@JvmName("resultDataOf")
fun <T> resultData(result: HttpResult<out T?>): T? = result.successData()

fun <T> HttpResult<out T?>.getResultData(): T? = successData()

@JvmName("getResultDataOf")
fun <T> getResultData(result: HttpResult<out T?>): T? = result.successData()

/** Runs the request when observed and gives its result; a failure becomes an error result (httpLiveData). */
fun <T> requestLiveData(block: suspend () -> HttpResult<T>): LiveData<HttpResult<T>> = httpLiveData(block)

fun <T> toLiveData(block: suspend () -> HttpResult<T>): LiveData<HttpResult<T>> = httpLiveData(block)

@JvmName("toLiveDataOf")
fun <T> (suspend () -> HttpResult<T>).toLiveData(): LiveData<HttpResult<T>> = httpLiveData(this)
