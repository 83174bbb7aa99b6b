package app.json.base.gson

import com.google.gson.Gson
import com.mitara.base.utils.gson.GsonUtil

/**
 * The app's shared Gson instance (GsonUtil.gson, with its type adapters).
 */
fun getGson(): Gson = GsonUtil.gson
