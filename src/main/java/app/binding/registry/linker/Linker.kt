package app.binding.registry.linker

/**
 * Picks, for an item, which of the entries registered together for its class handles it: the
 * offset from the first of them.
 */
fun interface Linker<T> {
    fun index(item: T): Int
}
