/*
 * A Gson TypeToken that captures HttpResult<JsonElement>, so responses can be parsed into that
 * generic type.
 */
package app.form.binding

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import com.norvivex.slm.bean.vo.HttpResult

class HttpResultCallback : TypeToken<HttpResult<JsonElement>>()
