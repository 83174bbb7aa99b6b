package app.type.registry

import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * Registry of bindings; positions are stable only until a binding is removed.
 */
internal interface TypeRegistry {
    /** Removes every binding registered for exactly [clazz]; true if any was removed. */
    fun unregister(clazz: Class<*>): Boolean
    fun indexOf(clazz: Class<*>): Int
    /**
     * Valid indexes run from 0 until [size].
     */
    fun <T : EngineItem> getType(index: Int): TypeBinding<T>?
    fun <T : EngineItem> register(type: TypeBinding<T>)

    val size: Int
}
