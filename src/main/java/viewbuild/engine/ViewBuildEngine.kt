/*
 * Builds one view per item through the delegate registered for the item's class, caches the views
 * by engineViewId, and sends binding, validation, preparation and events back to that delegate.
 * Delegates are registered either one per class through bindDelegate, or several per class through
 * the registerType chain, where a selector picks among them for each item. Views exist only after
 * createViews; before that every lookup returns null and the item is skipped.
 */
package viewbuild.engine

import android.content.Context
import android.util.Log
import android.view.View
import androidx.annotation.CheckResult
import app.type.registry.TypeBinding
import app.type.registry.TypeList
import app.type.registry.TypeRegistry
import viewbuild.engine.linker.DelegateLinkerBuilder
import viewbuild.engine.linker.SingleDelegateIndexer
import viewbuild.engine.linker.TypeLinker
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

/**
 * 根据注册的 ViewDelegate 为每个 EngineItem 创建视图，并按 engineViewId 缓存这些视图；
 * 事件分发、校验和绑定都通过 item 找到对应的 ViewDelegate 来处理。
 */
open class ViewBuildEngine internal constructor(
  items: List<EngineItem> = emptyList(),
  capacity: Int = 0,
  types: TypeRegistry = TypeList(capacity)
) {

  companion object {
    private val TAG = ViewBuildEngine::class.simpleName
  }

  /**
   * 由引擎创建视图的数据项；engineViewId 用来查找它对应的视图
   */
  interface EngineItem {
    val engineViewId: String
  }

  var items: List<EngineItem> = items
  internal var registry: TypeRegistry = types
    private set
  /**
   * Filled only by createViews and cleared at its start.
   */
  protected val viewsById = HashMap<String, View>()

  private fun delegateFor(item: EngineItem): ViewDelegate<View, EngineItem> {
    return findTypeFor(item).delegate as ViewDelegate<View, EngineItem>
  }

  ///////////////////////////////////////////////////////////////////////////
  // 事件分发和自身状态处理
  ///////////////////////////////////////////////////////////////////////////

  fun <T : EngineItem> bindItem(item: T): T =
    findViewByEngineId<View>(item.engineViewId).let { v ->
      if (v == null) return item

      // The input item comes back unchanged when canHandle says no or when either call throws;
      // otherwise prepare's result is returned.
      val delegate: ViewDelegate<View, EngineItem> = delegateFor(item)
      var result: EngineItem = item

      try {
        val can = delegate.canHandle(v, result, false)
        if (!can) {
          return result as T
        }
        result = delegate.prepare(v, result)
      } catch (t: Throwable) {
        t.printStackTrace()
      }

      result as T
    }

  fun findTypeFor(item: EngineItem): TypeBinding<EngineItem> {
    val start = registry.indexOf(item.javaClass)
    // The lookup uses the item's exact runtime class, so every engine method that resolves a
    // delegate throws this for an unregistered class.
    if (start == -1) throw UnregisteredTypeException(item.javaClass)
    // The linker gives an offset from the class's index: if indexOf returns 3 and the selector
    // picks 1, the binding at 4 is used.
    val offset = registry.getType<EngineItem>(start)!!.linker.selectIndex(item)
    return registry.getType<EngineItem>(start + offset)!!
  }

  fun dispatchEvent(sync: Boolean): Boolean {
    val items = items
    for (i in items) {
      val view = findViewByEngineId<View>(i.engineViewId)
      if (view == null) continue
      val delegate: ViewDelegate<View, EngineItem> = delegateFor(i)
      // Stops at the first delegate that reports the event handled, so later items are not asked.
      if (delegate.handle(view, i, sync)) return true
    }
    return false
  }

  fun <V : View> findViewByEngineId(engineId: String?): V? {
    if (engineId.isNullOrEmpty()) return null
    try {
      return viewsById[engineId] as V
    } catch (t: Throwable) {
      Log.e(
          TAG,
          """findViewWithWidgetId 查找widgetId为 $engineId 的视图,error${t.message}"""
      )
    }
    return null
  }

  fun hasInvalidItem(f: Boolean): Boolean =
    items.any { e ->
      val view = findViewByEngineId<View>(e.engineViewId)
      // Items without a view count as valid.
      if (view == null) return@any false
      val delegate = delegateFor(e)
      delegate.checkView(view, e, f).not()
    }

  ///////////////////////////////////////////////////////////////////////////
  // 管理视图的生命周期
  ///////////////////////////////////////////////////////////////////////////

  open fun createViews(context: Context) {
    viewsById.clear()
    // 将所有 View 创建后，再开始进行 bind;
    val items = items
    for (i in items) {
      val delegate: ViewDelegate<View, EngineItem> = delegateFor(i)
      delegate.createView(context)
        .also { it.tag = i.engineViewId }
        .let { v -> viewsById[i.engineViewId] = v }
    }
    // Running bind only after every view exists lets a delegate reach other items' views through
    // engine.
    for (item in items) {
      val view = findViewByEngineId<View>(item.engineViewId)
      if (view == null) continue
      val delegate: ViewDelegate<View, EngineItem> = delegateFor(item)
      delegate.bind(view, item)
    }
  }

  ///////////////////////////////////////////////////////////////////////////
  // registerType delegate
  ///////////////////////////////////////////////////////////////////////////

  @CheckResult
  fun <T : EngineItem> registerType(clazz: KClass<T>): TypeLinker<T> {
    val javaClass = clazz.java
    // This only warns; the returned builder registers nothing until setClassLinker runs after
    // withDelegates.
    warnIfOverwritten(javaClass)
    return DelegateLinkerBuilder(
        this, javaClass
    )
  }

  fun <T : EngineItem> bindDelegate(clazz: Class<out T>, delegate: ViewDelegate<*, T>) {
    warnIfOverwritten(clazz)
    // 这里通过 Binding 绑定 index
    // 这里应该传入一个 Indexer，来选择对象在哪一个位置上；当第一个注册的时候，这里的 index 为0
    val binding = TypeBinding(clazz, delegate, SingleDelegateIndexer<T>())
    // A weak reference, so a delegate does not keep the engine reachable.
    binding.delegate.engineRef = WeakReference(this)
    registry.register(binding)
  }

  private fun warnIfOverwritten(clazz: Class<*>) {
    // Registration still goes ahead after the warning.
    if (registry.indexOf(clazz) != -1) {
      Log.w(TAG, "类型 ${clazz.simpleName} 您最初的注册现在被覆盖.")
    }
  }
}
