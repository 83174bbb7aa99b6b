/*
 * Subclassing TypeToken keeps HttpResult<DeviceDAQStatusBean> readable at runtime for
 * checkDeviceDAQConnected's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.DeviceDAQStatusBean
import com.norvivex.slm.bean.vo.HttpResult

class DeviceDAQStatusTypeToken : TypeToken<HttpResult<DeviceDAQStatusBean>>()
