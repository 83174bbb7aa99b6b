package app.flow.ext

/**
 * Error handler that drops the Throwable without logging or rethrowing it.
 */
private object IgnoreErrorFunction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
