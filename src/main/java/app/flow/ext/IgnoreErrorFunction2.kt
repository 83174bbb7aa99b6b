package app.flow.ext

/**
 * A second no-op error handler that silently discards the Throwable.
 */
private object IgnoreErrorFunction2 : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {

    }
}
