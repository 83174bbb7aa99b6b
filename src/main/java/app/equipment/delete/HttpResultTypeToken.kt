package app.equipment.delete

import com.norvivex.slm.bean.vo.HttpResult
import httpclient.reflect.TypeCapture

/**
 * 通过子类保留泛型参数，获取 HttpResult<Any?> 的 Type
 */
class HttpResultTypeToken : TypeCapture<HttpResult<Any?>>() {

}
