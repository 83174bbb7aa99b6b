package app.binding.registry.resolver

/**
 * Turns one item of type [T] into an [R]: a low-code metadata JSON field into its bean
 * (BaseMetadataResolver, in a coroutine), or a bean into its display text (BaseRenderer, at once).
 * A resolver overrides the form it serves; the others lead to it.
 */
interface ItemResolver<T, R> {

    /** The item to convert, or null when it gives no result. */
    fun validateItem(item: T): T? = item

    /** Converts a checked item in a coroutine; by default as [resolve] does. */
    suspend fun asyncConvert(jsonObject: T): R? = resolve(jsonObject)

    /** Converts an item that may be null in a coroutine; null gives null. */
    suspend fun resolveAsync(data: T?): R? = data?.let { asyncConvert(it) }

    /** Converts an item at once; a resolver that only converts in a coroutine doesn't support it. */
    fun resolve(item: T): R? =
        throw UnsupportedOperationException("${javaClass.name} converts items only in a coroutine")

    /** Checks the item with [validateItem] and converts what passes with [asyncConvert]. */
    suspend fun convertItem(item: T): R? = validateItem(item)?.let { asyncConvert(it) }
}
