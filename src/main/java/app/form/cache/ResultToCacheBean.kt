package app.form.cache

import com.google.gson.JsonObject
import com.norvivex.slm.bean.CacheDataStoreBean
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.HttpResult

/**
 * 将返回结果包装为待缓存的数据
 * */
internal val ResultToCacheBean: ((result: HttpResult<*>) -> CacheDataStoreBean) = {
    CacheDataStoreBean(
        cacheTime = System.currentTimeMillis(),
        listJsonResult = it.data as ListResult<JsonObject>?
    )
}
