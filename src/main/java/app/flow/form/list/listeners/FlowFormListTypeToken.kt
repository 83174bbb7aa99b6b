/*
 * Keeps the nested generic response type at runtime so Gson can parse flow form lists.
 */
package app.flow.form.list.listeners

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.LowCodeFlowList
import com.norvivex.slm.bean.vo.HttpResult

class FlowFormListTypeToken : TypeToken<HttpResult<ListResult<LowCodeFlowList>>>()
