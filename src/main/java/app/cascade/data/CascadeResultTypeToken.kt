/*
 * Captures the generic cascade-list HttpResult type that CascadeRepository passes to its
 * converter.
 */
package app.cascade.data

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult

class CascadeResultTypeToken : TypeToken<HttpResult<List<CascadeBean>?>>()
