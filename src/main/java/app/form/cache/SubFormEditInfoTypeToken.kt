package app.form.cache

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 子表编辑信息列表的返回数据类型
 * */
class SubFormEditInfoTypeToken :
    TypeToken<HttpResult<ListResult<JsonObject>>>()
