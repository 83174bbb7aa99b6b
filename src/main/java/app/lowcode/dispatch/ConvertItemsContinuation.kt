/*
 * Converts every node of a JSON array of form items into a bean concurrently, one async task per
 * index, inside a single coroutine scope. Each task asks the registry for a resolver matching the
 * item and, when that resolver is a metadata resolver, first sets the shared record JSON, id and
 * level on it. Results come back in array order.
 */
package app.lowcode.dispatch

import app.engine.resolver.metadata.base.BaseMetadataResolver
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import app.binding.registry.core.ResolverRegistry
import org.json.JSONArray

/**
 * 并行转换每个表单item节点
 */
suspend fun convertItems(
    registry: ResolverRegistry,
    items: JSONArray,
    dataJson: String,
    dataId: String,
    talteNorLevel: Int
): List<BaseLowCodeBean> {
    // The scope returns only after every child task finishes. If one conversion throws, the
    // remaining tasks are cancelled and the exception propagates to the caller.
    return coroutineScope {
        val deferred = (0 until items.length()).map { index ->
            val item = items.get(index)
            async {
                val resolver = registry.findItem(item).resolver
                // Only metadata resolvers receive the record context; any other resolver converts
                // the item with nothing set on it.
                if (resolver is BaseMetadataResolver) {
                    resolver.dataJson = dataJson
                    resolver.dataId = dataId
                    resolver.level = talteNorLevel
                }
                // The cast throws ClassCastException if a resolver returns something that is not a
                // BaseLowCodeBean.
                resolver.convertItem(item) as BaseLowCodeBean
            }
        }
        // awaitAll keeps the order of the deferred list, so result i belongs to items[i].
        deferred.awaitAll()
    }
}
