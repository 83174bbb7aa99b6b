/*
 * Keeps the generic type HttpResult<JsonElement?> available at runtime for the repository's
 * converter.
 */
package form.detail.load

import com.google.gson.reflect.TypeToken
import com.google.gson.JsonElement
import com.norvivex.slm.bean.vo.HttpResult

class FormInfoResultType:TypeToken<HttpResult<JsonElement?>>()
