/*
 * Subclassing TypeToken keeps the generic HttpResult<FlowFormDetailInfo> type available at runtime
 * for deserialization.
 */
package app.flowform.update.coroutine

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.vo.HttpResult

class FlowFormDetailResultType : TypeToken<HttpResult<FlowFormDetailInfo>>()
