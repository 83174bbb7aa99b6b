/*
 * Holds the generic HttpResult-of-applications type that MainRepository hands to its converter.
 */
package app.main.update

import com.google.gson.reflect.TypeToken

import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.bean.vo.HttpResult

class LowCodeInfoResultTypeToken : TypeToken<HttpResult<List<LowCodeFixedApplicationInfo.Application>?>>()
