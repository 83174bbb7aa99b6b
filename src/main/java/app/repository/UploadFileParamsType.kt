package app.repository

import app.net.request.error.TypeToken
import com.norvivex.slm.bean.UploadFileParams
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 内部类 UploadFileParamsType
 */
class UploadFileParamsType : TypeToken<HttpResult<UploadFileParams?>?>() {
}
