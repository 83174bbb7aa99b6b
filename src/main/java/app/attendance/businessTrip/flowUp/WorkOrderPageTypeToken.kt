package app.attendance.businessTrip.flowUp

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.OAWorkOrderBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 工单列表结果的类型Token
 */
class WorkOrderPageTypeToken : TypeToken<HttpResult<ListResult<OAWorkOrderBean>>>()
