package app.net.http

import retrofit2.Call

// Cancels the wrapped call when invoked.
internal class CancelCallOnCancellation(private val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * Whatever the cause, including null, the call is cancelled.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
