package app.flow.form.operate.layout

import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.LowCodeBasicFormInfo
import com.norvivex.slm.bean.vo.HttpResult

/**
 * HttpResult<LowCodeBasicFormInfo> 的类型令牌
 */
class LowCodeFormInfoResultType : TypeToken<HttpResult<LowCodeBasicFormInfo>>()
