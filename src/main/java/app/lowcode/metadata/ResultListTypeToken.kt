/*
 * Captures the full generic type of an HttpResult holding a nullable LowCodeRemoteItem list, for
 * use by a converter.
 */
package app.lowcode.metadata

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.LowCodeRemoteItem
import com.norvivex.slm.bean.vo.HttpResult

class ResultListTypeToken : TypeToken<HttpResult<List<LowCodeRemoteItem>?>>() {}
