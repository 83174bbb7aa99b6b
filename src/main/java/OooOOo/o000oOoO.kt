package OooOOo

import retrofit2.Call

// Cancels the wrapped call when invoked.
internal class o000oOoO(private val call: Call<*>) : (Throwable?) -> Unit {
    /**
     * Whatever the cause, including null, the call is cancelled.
     */
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
