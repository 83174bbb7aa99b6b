package app.repository

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.UploadFileParams
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 内部类 UploadFileParamsType
 */
class UploadFileParamsType : TypeToken<HttpResult<UploadFileParams?>?>() {
}
