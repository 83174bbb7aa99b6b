/*
 * Span size policy that returns 0 for every item.
 */
package lowcode.delegate.span

import com.mitara.lowcode.bean.LowCodeBean

public class ConstantSpanSize<T : LowCodeBean> : SpanSize<T>{
    override fun getSpanSize(item: T) = 0
}
