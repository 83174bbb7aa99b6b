/*
 * Base for low-code field renderers: resolve casts the incoming bean to T and passes it to toText,
 * turning a null result into an empty string.
 */
package app.lowcode.format

import app.binding.registry.resolver.ItemResolver
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

const val DEPTH_LIMIT = 3;
abstract class BaseRenderer<T : BaseLowCodeBean>: ItemResolver<BaseLowCodeBean, String> {
    /**
     * Nesting level read by subclasses that format child fields.
     */
    @JvmField
    var depth: Int = 0

    override suspend fun resolveAsync(data: BaseLowCodeBean?): String {
        return ""
    }
    override fun resolve(item: BaseLowCodeBean): String {
        @Suppress("UNCHECKED_CAST")
        return toText(item as T) ?: ""
    }

    abstract fun toText(item: T): String?
}
