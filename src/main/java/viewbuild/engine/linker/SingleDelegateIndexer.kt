/*
 * Used by bindDelegate; offset 0 keeps findTypeFor on the class's own slot.
 */
package viewbuild.engine.linker

/**
 * 只注册了一个 ViewDelegate 时使用，总是返回索引 0
 */
internal class SingleDelegateIndexer<T> : IndexSelector<T> {

  override fun selectIndex(item: T): Int = 0
}
