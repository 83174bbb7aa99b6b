/*
 * Captures HttpResult<UserInfo> as a runtime type for parsing getUserInfo responses.
 */
package app.remote.user

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.bean.vo.HttpResult

class GetUserInfoType: TypeToken<HttpResult<UserInfo>>()
