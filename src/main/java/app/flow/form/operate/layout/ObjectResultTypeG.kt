package app.flow.form.operate.layout

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * HttpResult<Any> 的类型令牌
 */
class ObjectResultTypeG : TypeToken<HttpResult<Any>>()
