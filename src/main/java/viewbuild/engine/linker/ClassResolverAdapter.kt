/*
 * Wraps a function so it can serve as a ClassResolver; resolveClass simply calls it with the item.
 */
package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate

/**
 * 把一个函数适配成 [ClassResolver]
 */
class ClassResolverAdapter<T : ViewBuildEngine.EngineItem>(
  val classLinker: (T) -> Class<out ViewDelegate<*, T>>
) : ClassResolver<T> {

  override fun resolveClass(item: T): Class<out ViewDelegate<*, T>> = classLinker(item)
}
