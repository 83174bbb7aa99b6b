/*
 * Holds the generic result type for conversion at runtime.
 */
package app.evvidex.ui

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.EvviDexGroupBean
import com.norvivex.slm.bean.vo.HttpResult

class EvviDexListTypeToken : TypeToken<HttpResult<List<EvviDexGroupBean>>>() {}
