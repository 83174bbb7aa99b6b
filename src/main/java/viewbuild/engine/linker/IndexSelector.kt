package viewbuild.engine.linker

import androidx.annotation.IntRange

/**
 * 用来选择 ViewDelegate index 选择器
 */
interface IndexSelector<in T> {

  /**
   * The engine adds this to the item class's registry index, so it must stay below that class's
   * delegate count.
   */
  @IntRange(from = 0)
  fun selectIndex(item: T): Int
}
