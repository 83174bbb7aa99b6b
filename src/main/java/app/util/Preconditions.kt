package app.util

import android.os.Looper

/** Throws a NullPointerException with [message] when [value] is null; else gives the value back. */
fun <T> checkNotNullArg(value: T?, message: String): T {
    if (value == null) {
        throw NullPointerException(message)
    }
    return value
}

/** Throws when called on the main thread: the caller blocks until a result is there. */
fun assertNotMainThread() {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        throw IllegalStateException("Must not be called on the main application thread")
    }
}
