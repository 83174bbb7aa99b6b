/*
 * Carries HttpResult<DeviceInfoBean> as a runtime type for converting getDeviceInfo's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.DeviceInfoBean
import com.norvivex.slm.bean.vo.HttpResult

class DeviceInfoTypeToken : TypeToken<HttpResult<DeviceInfoBean>>()
