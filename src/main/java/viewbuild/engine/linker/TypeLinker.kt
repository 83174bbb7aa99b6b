/*
 * Returned by registerType; withDelegates must be called before setClassLinker, since registration
 * reads the stored delegates.
 */
package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate

/**
 * registerType 的返回类型，由 [DelegateLinkerBuilder] 实现
 * - [LinkerConfigurable]
 */
interface TypeLinker<T : ViewBuildEngine.EngineItem> : LinkerConfigurable<T> {
  fun withDelegates(delegates: Array<out ViewDelegate<*, T>>): LinkerConfigurable<T>
}
