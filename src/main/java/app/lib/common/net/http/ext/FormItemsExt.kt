package app.lib.common.net.http.ext

import app.ext.parseLowCodeBeans
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import org.json.JSONArray

/** The widgets of this array as form items, filled with the values [valueJson] of record [dataId]. */
suspend fun JSONArray.buildFormItems(valueJson: String, dataId: String?): List<BaseLowCodeBean> =
    parseLowCodeBeans(this, dataId, valueJson)

/** The same items, each made read-only (not editable). */
fun toReadOnlyList(items: List<BaseLowCodeBean>): List<BaseLowCodeBean> = items.onEach { it.editable = false }

/** The result's data when it succeeded, else null. */
fun <T> unwrapResultOrNull(result: HttpResult<out T?>): T? = if (result.isSuccessful()) result.data else null
