package app.lowcode.metadata

/**
 * Function object that prints any throwable it receives, stack trace included, to standard error.
 */
object ThrowablePrinter : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
