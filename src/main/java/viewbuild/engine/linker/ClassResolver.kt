package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate

/**
 * 通过 javaClassLinker 映射出对应的 ViewDelegate class;主要目的选择出 ViewDelegate 的索引
 */
interface ClassResolver<in T : ViewBuildEngine.EngineItem> {

  /**
   * Returns a delegate class, not an instance; it is matched against the registered delegates.
   */
  fun resolveClass(item: T): Class<out ViewDelegate<*, T>>
}
