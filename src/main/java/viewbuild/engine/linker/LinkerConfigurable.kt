/*
 * Last registerType step; DelegateLinkerBuilder registers its delegates when setClassLinker
 * receives the item-to-delegate-class mapping.
 */
package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate
import kotlin.reflect.KClass

/**
 * 设置从 item 到对应 ViewDelegate 类型的映射
 */
interface LinkerConfigurable<T : ViewBuildEngine.EngineItem> {

  fun setClassLinker(classLinker: (T) -> KClass<out ViewDelegate<*, T>>)
}
