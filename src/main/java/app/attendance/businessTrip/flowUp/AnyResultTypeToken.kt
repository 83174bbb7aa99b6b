package app.attendance.businessTrip.flowUp

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 通用Any类型结果TypeToken（用于切换工单）
 */
class AnyResultTypeToken : TypeToken<HttpResult<Any>>()
