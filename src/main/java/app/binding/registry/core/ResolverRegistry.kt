package app.binding.registry.core

import app.binding.registry.entry.ItemEntry
import app.binding.registry.linker.Linker
import app.binding.registry.resolver.ItemResolver

/**
 * Holds resolvers by the class of the items they handle and finds the one for an item: the first
 * entry registered for the item's class (or, failing that, for a supertype of it), moved on by that
 * entry's linker.
 */
open class ResolverRegistry {

    /** The entries of a registry in registration order. */
    class Types {
        private val entries = ArrayList<ItemEntry<*>>()

        val size: Int get() = entries.size

        fun register(entry: ItemEntry<*>) {
            entries.add(entry)
        }

        /** Drops every entry of [clazz]; true when there was one. */
        fun unregister(clazz: Class<*>): Boolean = entries.removeAll { it.clazz == clazz }

        fun getEntry(index: Int): ItemEntry<*> = entries[index]

        fun firstIndexOf(clazz: Class<*>): Int {
            val index = entries.indexOfFirst { it.clazz == clazz }
            if (index != -1) return index
            return entries.indexOfFirst { it.clazz.isAssignableFrom(clazz) }
        }
    }

    val types = Types()

    /** Registers [resolver] for items of [clazz]; a class bound twice holds two entries, and the first one is used. */
    fun <T> bindResolver(clazz: Class<out T>, resolver: ItemResolver<T, *>) {
        types.register(ItemEntry(clazz, resolver, Linker { 0 }))
    }

    fun unregisterTypes(clazz: Class<*>) {
        types.unregister(clazz)
    }

    /** The entry that handles [item]. */
    @Suppress("UNCHECKED_CAST")
    fun findItem(item: Any): ItemEntry<Any> {
        val first = types.firstIndexOf(item.javaClass)
        if (first == -1) {
            throw IllegalStateException("No resolver is registered for ${item.javaClass.name}")
        }
        val linker = types.getEntry(first).linker as Linker<Any>
        return types.getEntry(first + linker.index(item)) as ItemEntry<Any>
    }
}
