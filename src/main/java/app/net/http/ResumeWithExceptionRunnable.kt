/*
 * Lets an executor deliver a stored exception to a continuation later, as a Runnable.
 */
package app.net.http

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

// Resumes the intercepted continuation with the given exception.
internal class ResumeWithExceptionRunnable(
    private val continuation: Continuation<Any?>,
    private val exception: Exception
) : Runnable {

    override fun run() {
        // intercepted() resumes through the continuation's dispatcher rather than on the thread
        // running this.
        continuation.intercepted().resumeWithException(exception)
    }
}
