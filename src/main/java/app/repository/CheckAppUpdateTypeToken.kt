package app.repository

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.AppUpdateInfo
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 内部类 CheckAppUpdateTypeToken
 */
class CheckAppUpdateTypeToken : TypeToken<HttpResult<AppUpdateInfo>>() {
}
