package app.net.http

import retrofit2.Call

// Cancels the wrapped call when invoked.
internal class CancelCallHandler(private val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * cause is ignored; every invocation cancels the call.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
