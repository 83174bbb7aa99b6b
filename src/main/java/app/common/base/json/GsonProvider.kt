package app.common.base.json

import com.google.gson.Gson
import com.mitara.base.utils.gson.GsonUtil

/**
 * Hands out the app's shared Gson instance (GsonUtil.gson).
 */
object GsonProvider {
    fun gson(): Gson = GsonUtil.gson
}
