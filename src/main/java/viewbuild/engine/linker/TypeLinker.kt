package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine

/**
 * registerType 的返回类型，由 [DelegateLinkerBuilder] 实现
 * - [LinkerConfigurable]
 */
interface TypeLinker<T : ViewBuildEngine.EngineItem>
