/*
 * Serves low-code form data through a short-lived local cache in MMKV: organization info for
 * member and department ids, cascade attributes, form scenes, metadata and form rules. Each getter
 * builds a cache key from the endpoint path and its arguments. It then passes wrapCacheRequest a
 * network call, a function that packs the server's data into a CacheDataStoreBean, and a selector
 * that reads the same field back out. wrapCacheRequest returns the stored field while the entry is
 * at most 20 seconds old; otherwise it runs the call and stores the result only when it succeeded.
 */
package app.form.cache

import app.api.endpoint.ApiEndpoint
import app.api.endpoint.ServerEnvironment
import app.ext.fromJson
import app.ext.toJson
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import app.remote.user.UserRemoteRepository
import app.ui.layout.compare.Logger
import com.norvivex.slm.bean.BatchOrganizationInfo
import com.norvivex.slm.bean.CacheDataStoreBean
import com.norvivex.slm.bean.CascadeBean
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFormScene
import com.norvivex.slm.bean.LowCodeMetaData
import com.norvivex.slm.bean.vo.HttpResult
import com.tencent.mmkv.MMKV
import okhttp3.Response
import java.lang.reflect.GenericArrayType

/**
 * Holds no fields of its own; the cache lives only in the default MMKV instance, and the class is
 * open so subclasses inherit these cached getters.
 */
open class WrapCacheRequestRepository : UserRemoteRepository()  {

    // 用于缓存的数据源 获取
    suspend fun getBatchOrganizationInfo(
        memberIds: List<String>?, deptId: List<String>?
    ): HttpResult<BatchOrganizationInfo> {
        // 请求 / 或者 读取数据缓存 API
        val key = ApiEndpoint.POST_GET_BATCH_ORGANIZATION_INFO.path + memberIds?.toString() + deptId?.toString()
        // The request is built lazily inside this lambda, so nothing is sent when wrapCacheRequest
        // finds a fresh entry.
        val call: suspend () -> HttpResult<BatchOrganizationInfo> = suspend {
            val apiEndpoint = ApiEndpoint.POST_GET_BATCH_ORGANIZATION_INFO
            val request = MapRequest()
            // Null or empty lists are left out of the request, so an empty memberIds sends no
            // userId at all, yet null and empty still give different cache keys.
            if (!memberIds.isNullOrEmpty()) {
                request.addParam3("userId", memberIds)
            }
            if (!deptId.isNullOrEmpty()) {
                request.addParam3("deptId", deptId)
            }
            // No placeholder substitution is done on this path, unlike the other getters.
            val realUrl = request.baseUrl + apiEndpoint.path
            val response = request.createService().submit(
                realUrl, request.buildParams(), request.headers, request.params3
            )
            val parser = request.parser()
            val body = parser.responseBody(response)
            // The anonymous TypeToken subclass keeps the full generic type
            // HttpResult<BatchOrganizationInfo>, which a plain class literal loses to erasure, so
            // parser.convert can build the nested data type.
            val type = object : TypeToken<HttpResult<BatchOrganizationInfo>>() {}.type
            // 按 目标类型 解析 响应
            when {
                type == String::class.java -> body?.string() as HttpResult<BatchOrganizationInfo>
                type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                    body?.bytes() as HttpResult<BatchOrganizationInfo>
                type == Response::class.java -> response as HttpResult<BatchOrganizationInfo>
                else -> parser.convert(body, type)
            }
        }
        // The key appends each list's toString, so a null list adds the text null and the same ids
        // in another order make a separate entry, e.g. [a, b] versus [b, a]; selectorMember and
        // mapResult must use the same field, organizationInfo, or a cache hit would return some
        // other field.
        return wrapCacheRequest(
            key = key, selectorMember = { it.organizationInfo },
            mapResult = { httpResult: HttpResult<BatchOrganizationInfo> ->
                CacheDataStoreBean(
                    cacheTime = System.currentTimeMillis(),
                    organizationInfo = httpResult.data,

                    )
            }, call = call)
    }

    /**
     * 按 应用id 和 属性编码 查询 级联属性
     */
    suspend fun getCascadeInfo(appId: String?, attributeCode: String?, ids: List<String>?): HttpResult<List<CascadeBean>?> {
        // Null appId or attributeCode fill their placeholders with an empty string, and the
        // serialized ids are appended, so each id list gets its own entry.
        val key = ApiEndpoint.POST_GET_CASCADE_INFO.path.replace("{appId}", appId ?: "").replace("{attributeCode}", attributeCode ?: "") + ids.toJson()
        // Unlike getBatchOrganizationInfo, the call passes ids to addParam3 with no null or empty
        // check.
        return wrapCacheRequest(
            key = key, selectorMember = { it.cascadeList }, mapResult = { httpResult: HttpResult<List<CascadeBean>?> ->
                CacheDataStoreBean(
                    cacheTime = System.currentTimeMillis(), cascadeList = httpResult.data
                )
            }, call = {
                // 发送请求
                val apiEndpoint = ApiEndpoint.POST_GET_CASCADE_INFO
                val request = MapRequest()
                request.addParam3("idList", ids)
                val reqUrl = request.baseUrl + apiEndpoint.path.replace("{appId}", appId ?: "").replace("{attributeCode}", attributeCode ?: "")
                val response = request.createService().submit(
                    reqUrl, request.buildParams(), request.headers, request.params3
                )
                val parser = request.parser()
                val body = parser.responseBody(response)
                val type = object : TypeToken<HttpResult<List<CascadeBean>?>>() {}.type
                // 按 目标类型 解析 响应
                return@wrapCacheRequest when {
                    type == String::class.java -> body?.string() as HttpResult<List<CascadeBean>?>
                    type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                        body?.bytes() as HttpResult<List<CascadeBean>?>
                    // The value of this when is the lambda's result through
                    // return@wrapCacheRequest, which wrapCacheRequest then caches on success.
                    type == Response::class.java -> response as HttpResult<List<CascadeBean>?>
                    else -> parser.convert(body, type)
                }
            })
    }

    // 获取缓存 场景
    suspend fun getFormScene(
        formCode: String?
    ): HttpResult<List<LowCodeFormScene>?> {
        // The key is only the path with formCode filled in, so a null and an empty formCode share
        // one cache entry.
        val key = ApiEndpoint.GET_FORM_SCENE.path.replace("{formCode}", formCode?:"")
        // Unlike the POST getters, this call uses SimpleRequest and a GET, and sends formCode
        // again as the modelCode parameter through params2.
        return wrapCacheRequest(key = key, selectorMember = { it.listFormScene }, mapResult = { httpResult: HttpResult<List<LowCodeFormScene>?> ->
            CacheDataStoreBean(
                cacheTime = System.currentTimeMillis(), listFormScene = httpResult.data
            )
        }, call = {
            // 发送请求
            val apiEndpoint = ApiEndpoint.GET_FORM_SCENE
            val request = SimpleRequest()
            request.addParam2("modelCode", formCode)
            val reqUrl = request.baseUrl + apiEndpoint.path.replace("{formCode}", formCode?:"")
            val response = request.createService().get(
                reqUrl, request.buildParams(), request.params2
            )
            val parser = request.parser()
            val body = parser.responseBody(response)
            val type = object : TypeToken<HttpResult<List<LowCodeFormScene>?>>() {}.type
            // 按 目标类型 解析 响应
            return@wrapCacheRequest when {
                type == String::class.java -> body?.string() as HttpResult<List<LowCodeFormScene>?>
                type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                    body?.bytes() as HttpResult<List<LowCodeFormScene>?>
                type == Response::class.java -> response as HttpResult<List<LowCodeFormScene>?>
                else -> parser.convert(body, type)
            }
        })
    }

    // 获取缓存 元数据
    suspend fun getMetadata(
        appId: String?, formCode: String?
    ): HttpResult<LowCodeMetaData?> {
        // Both placeholders are filled, so entries are kept per appId and formCode pair, and a
        // null value leaves that path segment empty.
        val key = ApiEndpoint.GET_FORM_META_DATA.path.replace("{appId}", appId ?: "").replace("{formCode}", formCode ?: "")
        // No extra parameters are added; params2 is passed as the fresh request leaves it.
        return wrapCacheRequest(key = key, selectorMember = { it.metaData }, mapResult = { httpResult: HttpResult<LowCodeMetaData?> ->
            CacheDataStoreBean(
                cacheTime = System.currentTimeMillis(), metaData = httpResult.data
            )
        }, call = {
            // 发送请求
            val apiEndpoint = ApiEndpoint.GET_FORM_META_DATA
            val request = SimpleRequest()
            val reqUrl = request.baseUrl + apiEndpoint.path.replace("{appId}", appId ?: "").replace("{formCode}", formCode ?: "")
            val response = request.createService().get(
                reqUrl, request.buildParams(), request.params2
            )
            val parser = request.parser()
            val body = parser.responseBody(response)
            val type = object : TypeToken<HttpResult<LowCodeMetaData?>>() {}.type
            // 按 目标类型 解析 响应
            return@wrapCacheRequest when {
                type == String::class.java -> body?.string() as HttpResult<LowCodeMetaData?>
                type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                    body?.bytes() as HttpResult<LowCodeMetaData?>
                type == Response::class.java -> response as HttpResult<LowCodeMetaData?>
                else -> parser.convert(body, type)
            }
        })
    }

    /**
     * 获取缓存 规则
     */
    suspend fun getFormRule(
        formCode: String?
    ): HttpResult<List<LowCodeFormRule>?> {
        val key = ApiEndpoint.GET_FORM_RULE.path.replace("{formCode}", formCode?:"")
        // formCode is also sent as pageCode; the rules are stored in listFormRule and read back
        // from that same field.
        return wrapCacheRequest(key = key, selectorMember = { it.listFormRule }, mapResult = { httpResult: HttpResult<List<LowCodeFormRule>?> ->
            CacheDataStoreBean(
                cacheTime = System.currentTimeMillis(), listFormRule = httpResult.data
            )
        }, call = {
            // 发送请求
            val apiEndpoint = ApiEndpoint.GET_FORM_RULE
            val request = SimpleRequest()
            request.addParam2("pageCode", formCode)
            val reqUrl = request.baseUrl + apiEndpoint.path.replace("{formCode}", formCode?:"")
            val response = request.createService().get(
                reqUrl, request.buildParams(), request.params2
            )
            val parser = request.parser()
            val body = parser.responseBody(response)
            val type = object : TypeToken<HttpResult<List<LowCodeFormRule>?>>() {}.type
            // 按 目标类型 解析 响应
            return@wrapCacheRequest when {
                type == String::class.java -> body?.string() as HttpResult<List<LowCodeFormRule>?>
                type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful() ->
                    body?.bytes() as HttpResult<List<LowCodeFormRule>?>
                type == Response::class.java -> response as HttpResult<List<LowCodeFormRule>?>
                else -> parser.convert(body, type)
            }
        })
    }

    /**
     * 先查本地有的,就直接返回数据
     * 没有或已过期的,请求服务器,成功后写入本地缓存
     */
    // 包装 缓存 请求 函数
    suspend fun <T> wrapCacheRequest(
        key: String, selectorMember: (CacheDataStoreBean) -> T?, mapResult: (HttpResult<T>) -> CacheDataStoreBean, call: suspend () -> HttpResult<T>
    ): HttpResult<T> {
        // If the default instance is null, both the read and the write are skipped, so every call
        // then goes to the server.
        val defaultMMKV = MMKV.defaultMMKV()
        // 缓存 有效 时间 (毫秒)
        val cacheTime = 20000L
        // The time is read once, before the lookup, and the entry's age is measured against it.
        val curTime = System.currentTimeMillis()
        // 尝试获取缓存的数据源值
        // 从 MMKV 中读取
        var cacheDataStoreBean: CacheDataStoreBean? = null
        // A missing key yields the default, which the empty check below treats as no cache.
        val mmkvString = defaultMMKV?.decodeString(key, "")
        if (!mmkvString.isNullOrEmpty()) {
            // If decoding gives null, the bean stays null and the server is called.
            cacheDataStoreBean = mmkvString.fromJson(CacheDataStoreBean::class.java)
        }
        // An entry expires only once its age is more than 20000 ms: stored at 1000 and read at
        // 21000 gives 20000, which is not greater, so the cache is used; at 21001 the data is
        // fetched again.
        if (cacheDataStoreBean == null || curTime - cacheDataStoreBean.cacheTime > cacheTime) {
            // 发起请求从服务器端获取数据
            val result = call()
            // 成功则缓存服务器端获取的数据到 本地持久化缓存
            if (result.isSuccessful()) {
                // Only successful results overwrite the entry; mapResult stamps the time of this
                // write, so the 20-second window starts after the response arrives, not when the
                // request began.
                defaultMMKV?.encode(key, mapResult(result).toJson())
            }
            // A failed result is returned unchanged and leaves any expired entry in place, so the
            // next call tries the server again.
            return result
        }
        // The log text puts the RELEASE environment's base URL in front of the key, whatever
        // environment the data came from.
        val message = "读取缓存：${ServerEnvironment.RELEASE.baseUrl}$key"
        if (Logger.isDebugEnabled()) {
            Logger.getLogger().logDebug("", message)
        }
        // A cache hit is always reported as success, even when selectorMember returns null because
        // the stored field was empty.
        return HttpResult.success(selectorMember(cacheDataStoreBean), "read cache successfully"
        )
    }
}
