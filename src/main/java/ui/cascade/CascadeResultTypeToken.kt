/*
 * Captures the generic type HttpResult<List<CascadeBean>> so it can be read at runtime.
 */
package ui.cascade

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult

class CascadeResultTypeToken : TypeToken<HttpResult<List<CascadeBean>>>()
