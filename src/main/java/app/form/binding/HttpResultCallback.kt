package app.form.binding

import com.google.gson.reflect.TypeToken
import app.data.model.RuleValue
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing keeps the full generic type HttpResult<RuleValue> in the class signature, which type
 * erasure would otherwise lose.
 */
class HttpResultCallback : TypeToken<HttpResult<RuleValue>>()
