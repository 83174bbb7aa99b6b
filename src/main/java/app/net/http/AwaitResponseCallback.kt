/*
 * Bridges a Retrofit callback to a suspended coroutine: any received HTTP response resumes it
 * normally, while a transport failure resumes it with the thrown error.
 */
package app.net.http

import kotlinx.coroutines.CancellableContinuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class AwaitResponseCallback(private val continuation: CancellableContinuation<Response<Any?>>) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    /**
     * Non-2xx responses also arrive here, so callers must check the status themselves.
     */
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        continuation.resume(response)
    }
}
