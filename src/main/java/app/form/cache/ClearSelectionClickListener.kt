/*
 * Function object that returns the cached list result from a CacheDataStoreBean.
 */
package app.form.cache

import com.norvivex.slm.bean.CacheDataStoreBean

/**
 * 取出缓存数据中的列表结果
 * */
object ListJsonResultGetter : (CacheDataStoreBean) -> Any? {

    override fun invoke(bean: CacheDataStoreBean) = bean.listJsonResult
}
