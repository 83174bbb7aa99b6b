/*
 * TypeBinding pairs an item class with the ViewDelegate that renders it and the IndexSelector
 * linker. As a data class, it compares equal only when all three match.
 */
package app.type.registry

import viewbuild.engine.ViewBuildEngine.EngineItem
import viewbuild.engine.ViewDelegate
import viewbuild.engine.linker.IndexSelector

public data class TypeBinding<T: EngineItem>
public constructor(
    public val clazz: Class<out T>,
    public val delegate: ViewDelegate<*, T>,
    public val linker: IndexSelector<T>
) {
    override fun toString(): String =
        "ViewBuildType(clazz=$clazz, delegate=$delegate, linker=$linker)"
}
