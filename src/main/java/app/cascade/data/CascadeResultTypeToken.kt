package app.cascade.data

import lib.http.reflect.GenericType

import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing fixes HttpResult<List<CascadeBean>?> so the type survives erasure at runtime.
 */
class CascadeResultTypeToken : GenericType<HttpResult<List<CascadeBean>?>>()
