package app.form.cache

import OooO.OooOO0o.OooO0Oo.o00Ooo
import app.net.request.error.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 子表编辑信息列表的返回数据类型
 * */
class SubFormEditInfoTypeToken :
    TypeToken<HttpResult<ListResult<o00Ooo>>>()
