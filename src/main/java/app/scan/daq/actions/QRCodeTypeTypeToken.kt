/*
 * Carries HttpResult<QRCodeTypeBean?> as a runtime type for converting getQRCodeType's response.
 */
package app.scan.daq.actions

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.QRCodeTypeBean
import com.norvivex.slm.bean.vo.HttpResult

class QRCodeTypeTypeToken : TypeToken<HttpResult<QRCodeTypeBean?>>()
