/*
 * Supplies a span size for each item, which must be zero or more.
 */
package lowcode.delegate.span

import androidx.annotation.IntRange
import com.mitara.lowcode.bean.LowCodeBean

public interface SpanSize<T : LowCodeBean> {
    /**
     * [item] current lowcode bean
     */
    @IntRange(from = 0L)
    public fun getSpanSize(item: T): Int
}
