package app.main.update

import lib.http.reflect.GenericType

import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Subclassing fixes the result's generic type so it survives erasure at runtime.
 */
class LowCodeInfoResultTypeToken : GenericType<HttpResult<List<LowCodeFixedApplicationInfo.Application>?>>()
