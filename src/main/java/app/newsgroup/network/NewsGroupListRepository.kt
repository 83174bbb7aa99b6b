/*
 * Fetches and updates message-group data over HTTP, with one suspend method per endpoint. Each
 * method builds a fresh request object and fills in its parameters. It sends the request through
 * the service that request.createService() returns, then passes the response to
 * request.jsonConverter. The result is chosen by comparing the Gson type of a nested TypeToken
 * subclass against String, a byte array and okhttp3 Response, in that order, with
 * converter.fromJson as the fallback. No state is kept between calls, so the methods may be called
 * in any order.
 */
package app.newsgroup.network

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.mixed.MixedRequest
import app.net.request.query.QueryRequest
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.NewsGroupBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * 消息-消息列表仓库
 */
class NewsGroupListRepository : AppBaseHolder() {
    /**
     * 获取消息列表
     *
     * @param keyword 查询关键词
     * @return 响应结果
     */
    suspend fun getNewsGroupList(
        keyword: String?
    ): HttpResult<List<NewsGroupBean>?> {
        // The endpoint path is joined to request.baseUrl by plain string concatenation, so any
        // separating slash has to come from one of the two values.
        val path = ApiEndpoint.GET_NEWS_GROUP_LIST.path
        // Parameters must be in place before the call below, since get reads
        // request.queryParams as they stand at that moment.
        val request = SimpleRequest().apply {
            // keyword is passed to addParam2 even when it is null, so how a missing keyword
            // appears in the query depends on SimpleRequest.
            addParam2("keyword", keyword)
        }
        val response = request.createService()
            .get(request.baseUrl + path, request.headers(), request.queryParams)
        // 按目标类型解析响应
        val converter = request.jsonConverter
        // toBody runs before the type check, so the body is taken from the response even on the
        // branch that returns the Response itself.
        val body = converter.toBody(response)
        // A TypeToken subclass keeps its generic argument at runtime, so type is the full
        // HttpResult<List<NewsGroupBean>?> type rather than an erased class, and it drives the
        // when below.
        val type = NewsGroupListTypeToken().type
        // Branches are tested top to bottom and the first match wins. Only when none of the
        // String, byte-array or Response targets match does the body go through converter.fromJson
        // with the captured type.
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<NewsGroupBean>?>
            // A byte-array target uses the raw path only when response.isSuccessful holds; otherwise
            // it falls through to converter.convert.
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<List<NewsGroupBean>?>
            type == Response::class.java -> response as HttpResult<List<NewsGroupBean>?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * 获取未读消息总数
     *
     * @return 响应结果
     */
    suspend fun getUnreadTotalMessage(): HttpResult<Int?> {
        val path = ApiEndpoint.GET_UNREAD_TOTAL_MESSAGE.path
        // Nothing is added to this request, so the get call passes queryParams exactly as
        // SimpleRequest holds them.
        val request = SimpleRequest()
        val response = request.createService()
            .get(request.baseUrl + path, request.headers(), request.queryParams)
        // 按目标类型解析响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The decoding target here is HttpResult<Int?>, and the when below is the same chain as in
        // getNewsGroupList.
        val type = UnreadTotalTypeToken().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Int?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<Int?>
            type == Response::class.java -> response as HttpResult<Int?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * 消息已读
     *
     * @param groupCodes 消息分组
     * @param msgId 消息ID
     * @return 响应结果
     */
    suspend fun read(
        groupCodes: List<String>,
        msgId: String?
    ): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_NEWS_READ.path
        // Whichever map add stores each value in, body or query, decides which of the three
        // service calls below is used.
        val request = MixedRequest().apply {
            add("groupCodes", groupCodes)
            add("msgId", msgId)
        }
        // 根据已填写的参数选择请求方式
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            // This branch is reached when at most one map has entries. Body entries go through
            // fetch; otherwise the query map goes through send. For example, if both maps are
            // empty, send is called with the empty queryParams.
            if (!request.bodyParams.isEmpty()) {
                request.createService()
                    .fetch(request.baseUrl + path, request.headers(), request.bodyParams)
            } else {
                request.createService()
                    .send(request.baseUrl + path, request.headers(), request.queryParams)
            }
        } else {
            // Only when bodyParams and queryParams both have entries are they sent together in a
            // single sendWithHeaders call.
            request.createService().sendWithHeaders(
                request.baseUrl + path,
                request.headers(),
                request.queryParams,
                request.bodyParams
            )
        }
        // 按目标类型解析响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // ReadResultTypeToken, DeleteResultTypeToken and DonTRemindResultTypeToken all capture
        // HttpResult<Any?>, so the payload is decoded as Any? instead of a model class.
        val type = ReadResultTypeToken().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * 删除消息
     *
     * @param msgId 消息id
     * @return 响应结果
     */
    suspend fun delete(
        msgId: String?
    ): HttpResult<Any?> {
        val path = ApiEndpoint.DELETE_NEWS.path
        // If addQueryParam fills only queryParams, the check below finds bodyParams empty and
        // calls query. deleteQuery and deleteWithBody are used only once bodyParams has entries.
        val request = QueryRequest().apply {
            addQueryParam("msgId", msgId)
        }
        // 根据已填写的参数选择请求方式
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            if (!request.bodyParams.isEmpty()) {
                request.createService()
                    .deleteQuery(request.baseUrl + path, request.headers(), request.bodyParams)
            } else {
                request.createService()
                    .query(request.baseUrl + path, request.headers(), request.queryParams)
            }
        } else {
            // When both maps are non-empty, deleteWithBody sends the query and body parameters in
            // one call.
            request.createService().deleteWithBody(
                request.baseUrl + path,
                request.headers(),
                request.queryParams,
                request.bodyParams
            )
        }
        // 按目标类型解析响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = DeleteResultTypeToken().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * 免打扰设置
     *
     * @param scenesCode 消息场景
     * @return 响应结果
     */
    suspend fun donTRemind(
        scenesCode: String?
    ): HttpResult<Any?> {
        val path = ApiEndpoint.PUT_DON_T_REMIND.path
        // The selection works as in read: scenesCode ends up in whichever map add chooses, and
        // that map decides between fetch and send.
        val request = MixedRequest().apply {
            add("scenesCode", scenesCode)
        }
        // 根据已填写的参数选择请求方式
        val response = if (request.bodyParams.isEmpty() || request.queryParams.isEmpty()) {
            if (!request.bodyParams.isEmpty()) {
                request.createService()
                    .fetch(request.baseUrl + path, request.headers(), request.bodyParams)
            } else {
                request.createService()
                    .send(request.baseUrl + path, request.headers(), request.queryParams)
            }
        } else {
            request.createService().sendWithHeaders(
                request.baseUrl + path,
                request.headers(),
                request.queryParams,
                request.bodyParams
            )
        }
        // 按目标类型解析响应
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The when below mirrors the other methods; only the captured target type differs.
        val type = DonTRemindResultTypeToken().type
        return when {
            type == String::class.java -> body?.string() as HttpResult<Any?>
            type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
                body?.bytes() as HttpResult<Any?>
            type == Response::class.java -> response as HttpResult<Any?>
            else -> converter.fromJson(body, type)
        }
    }

    /**
     * 消息列表类型信息类
     */
    class NewsGroupListTypeToken : TypeToken<HttpResult<List<NewsGroupBean>?>?>()

    /**
     * 未读消息总数类型信息类
     */
    class UnreadTotalTypeToken : TypeToken<HttpResult<Int?>?>()

    /**
     * 消息已读类型信息类
     */
    class ReadResultTypeToken : TypeToken<HttpResult<Any?>?>()

    /**
     * 删除消息类型信息类
     */
    class DeleteResultTypeToken : TypeToken<HttpResult<Any?>?>()

    /**
     * 免打扰设置类型信息类
     */
    class DonTRemindResultTypeToken : TypeToken<HttpResult<Any?>?>()
}
