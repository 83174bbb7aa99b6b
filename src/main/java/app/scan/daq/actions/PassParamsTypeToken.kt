/*
 * Carries HttpResult<PassParams> as a runtime type for converting getDeviceSetting's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.PassParams
import com.norvivex.slm.bean.vo.HttpResult

class PassParamsTypeToken : TypeToken<HttpResult<PassParams>>()
