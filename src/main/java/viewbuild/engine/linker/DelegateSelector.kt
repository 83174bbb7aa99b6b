package viewbuild.engine.linker

import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate

/**
 * 通过 class 找到对应的 ViewDelegate；给定一个 Item 从[注册的委托]中,返回它自身所指向的 index;
 * 根据 index 找到对应的 ViewDelegate 然后进行交互
 */
class DelegateSelector<T : ViewBuildEngine.EngineItem>(
  val classResolver: ClassResolver<T>, val delegates: Array<out ViewDelegate<*, T>>
) : IndexSelector<T> {

  /**
   * Matches each delegate's exact runtime class, not subclasses; if two delegates share a class,
   * the first one wins.
   */
  override fun selectIndex(item: T): Int {
    // 通过 item 解析出 ViewDelegate 的 class，再查找它在 delegates 中的位置
    val clazz = classResolver.resolveClass(item)
    val selectedIndex = delegates.indexOfFirst { it.javaClass == clazz }
    if (selectedIndex != -1) {
      return selectedIndex // viewDelegate's index.
    }
    // Thrown when the resolver names a class that is not among the delegates.
    throw IndexOutOfBoundsException(
        "这个 delegates'(${delegates.contentToString()}) 您注册的不包含此内容 ${clazz.name}."
    )
  }
}
