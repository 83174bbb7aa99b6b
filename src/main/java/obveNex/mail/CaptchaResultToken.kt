/*
 * Holds the full HttpResult<Any?> type for decoding the captcha response.
 */
package obveNex.mail

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult

class CaptchaResultToken : TypeToken<HttpResult<Any?>>()
