package app.binding.registry.linker

import app.binding.registry.resolver.ItemResolver

/**
 * Links an item to the resolver of [resolvers] whose class [classLinker] names; the array is in the
 * order the resolvers were registered, so its index is the offset [Linker.index] gives.
 */
class DelegatingLinker<T>(
    private val classLinker: JavaClassLinker<T>,
    private val resolvers: Array<out ItemResolver<T, *>>
) : Linker<T> {
    override fun index(item: T): Int {
        val clazz = classLinker.linkTo(item)
        val index = resolvers.indexOfFirst { it.javaClass == clazz }
        if (index == -1) {
            throw IndexOutOfBoundsException(
                "${clazz.name} is not among the resolvers ${resolvers.map { it.javaClass.simpleName }}"
            )
        }
        return index
    }
}
