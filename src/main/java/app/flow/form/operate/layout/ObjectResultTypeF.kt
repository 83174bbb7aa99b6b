package app.flow.form.operate.layout

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

/**
 * HttpResult<Any> 的类型令牌
 */
class ObjectResultTypeF : TypeToken<HttpResult<Any>>()
