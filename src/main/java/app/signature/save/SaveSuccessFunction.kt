package app.signature.save

import kotlin.jvm.internal.Lambda

/**
 * A single shared instance serves as the upload's three-Long callback and does nothing.
 */
object SaveSuccessFunction : Lambda<Unit>(3), (Long, Long, Long) -> Unit {
    override fun invoke(totalBytes: Long, bytesWritten: Long, percent: Long) {
        // The three values are ignored
    }
}
