/*
 * Subclassing TypeToken keeps HttpResult<Boolean?> readable at runtime for checkDeviceIsMe's
 * response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class BooleanResultTypeToken : TypeToken<HttpResult<Boolean?>>()
