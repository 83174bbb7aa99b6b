/*
 * Represents a load as either in progress, with an optional message, or failed with a throwable.
 */
package app.refresh.style

abstract class LoadState {
	data class Loading(
		val msg: String? = null,
	) : LoadState()

	data class Error(
		val throwable: Throwable
	) : LoadState()
}
