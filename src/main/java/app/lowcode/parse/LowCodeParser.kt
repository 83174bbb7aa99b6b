package app.lowcode.parse

import app.lowcode.dispatch.ResolverBootstrap
import app.lowcode.dispatch.convertItems
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import org.json.JSONArray

/**
 * Turns a low-code metadata array into beans, each item by the resolver ResolverBootstrap
 * registers for it, in array order. The parent's id and name are handed to the resolvers as the
 * data id and data json they copy into each bean; level is the nesting depth.
 */
class LowCodeParser {
    private val registry = ResolverBootstrap()

    suspend fun parse(array: JSONArray, parentId: String?, parentName: String?, level: Int): List<BaseLowCodeBean> {
        return convertItems(registry, array, parentName.orEmpty(), parentId.orEmpty(), level)
    }
}
