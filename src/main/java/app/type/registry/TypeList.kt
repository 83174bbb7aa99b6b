/*
 * TypeList is a TypeRegistry backed by a list: bindings are appended in registration order,
 * indexOf returns positions in that list, and getType reads those positions back.
 */
package app.type.registry

import viewbuild.engine.ViewBuildEngine.EngineItem

internal class TypeList(
    capacity: Int = 0,
    val types: MutableList<TypeBinding<*>> = ArrayList(capacity)
) : TypeRegistry {

    /**
     * Only exact class matches are removed; bindings for subclasses or supertypes stay.
     */
    override fun unregister(clazz: Class<*>): Boolean {
        return types.removeAll { it.clazz == clazz }
    }

    /** Exact class match first, then the first binding whose class is a supertype. */
    override fun indexOf(clazz: Class<*>): Int {
        // An exact match wins even when an earlier binding is a supertype. Failing that, the
        // earliest registered supertype is chosen, for example a Base binding at index 0 for a Sub
        // class.
        var i = types.indexOfFirst { it.clazz == clazz }
        if (i != -1) return i
        for ((index, type) in types.withIndex()) {
            if (type.clazz.isAssignableFrom(clazz)) return index
        }
        return -1
    }

    override fun <T : EngineItem> getType(index: Int): TypeBinding<T>? {
        // The cast is unchecked, and an out-of-range index throws from the list instead of
        // returning null.
        return types[index] as TypeBinding<T>;
    }

    override fun <T : EngineItem> register(type: TypeBinding<T>) {
        types.add(type)
    }

    override val size: Int get() = types.size

}
