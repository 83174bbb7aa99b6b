package app.lowcode.base.util.ext.form

import app.ext.parseLowCodeList
import app.ext.unwrap
import app.lowcode.form.core.FormRenderer
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.vo.HttpResult
import org.json.JSONArray

/** The result's data when it succeeded; a failed result throws with its message. */
fun <T> HttpResult<out T?>.successData(): T? = unwrap()

/** The widget definitions of this array as low-code beans (none for a null array). */
suspend fun JSONArray?.parseWidgets(): List<BaseLowCodeBean> = parseLowCodeList(this)

/** Every bean of this tree, children after their parent, in one flat list. */
fun List<BaseLowCodeBean>.flattenWidgets(): List<BaseLowCodeBean> =
    ArrayList<BaseLowCodeBean>().also { FormRenderer.flattenInto(it, this) }
