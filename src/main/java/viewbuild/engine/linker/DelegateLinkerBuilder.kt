package viewbuild.engine.linker

import app.type.registry.TypeBinding
import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * - 保存 item 的 class 和一组 delegates(都是 ViewDelegate&lt;out View, T&gt;)
 * - 通过 ClassResolver 选择 delegate，并把每个 delegate 注册到 engine 的 TypeRegistry
 */
internal class DelegateLinkerBuilder<T : ViewBuildEngine.EngineItem>(
  private val engine: ViewBuildEngine
  , private val itemClass: Class<T>
) :
    TypeLinker<T>, LinkerConfigurable<T> {

  /**
   * Null until withDelegates; registerTypes throws a NullPointerException while it is still null.
   */
  private var delegates: Array<out ViewDelegate<*, T>>? = null

  /**
   * 重点是关联一个 Class，然后在 view 循环时也是通过 item 找到这个对应的 delegate
   * @see LinkerConfigurable
   */
  override fun setClassLinker(classLinker: (T) -> KClass<out ViewDelegate<*, T>>) {
    // The selector compares Java classes, so the KClass is converted here.
    val javaClassResolver = { item: T ->
      classLinker(item).java
    }
    val adapter = ClassResolverAdapter(javaClassResolver)
    registerTypes(adapter)
  }

  override fun withDelegates(delegates: Array<out ViewDelegate<*, T>>): LinkerConfigurable<T> {
    this.delegates = delegates
    return this
  }

  /**
   * 通过 Class 找到对应的 ViewDelegate 然后把它注册到 engine's TypeRegistry
   */
  fun registerTypes(javaClassLinker: ClassResolver<T>) {
    val delegates = this.delegates!!
    val selector = DelegateSelector(javaClassLinker, delegates)
    // Registered in array order, so a delegate's array index equals its offset from the class's
    // first binding. An empty array registers nothing, and items of that class then throw
    // UnregisteredTypeException.
    for (i in delegates.indices) {
      // Every binding shares the same selector.
      val binding = TypeBinding(itemClass, delegates[i], selector)
      binding.delegate.engineRef = WeakReference(engine)
      engine.registry.register(binding)
    }
  }
}
