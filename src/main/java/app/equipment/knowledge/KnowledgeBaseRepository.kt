/*
 * Loads the knowledge base match rules over HTTP as an HttpResult holding a nullable list. The
 * path comes from ApiEndpoint and is joined to the SimpleRequest base URL. The GET carries the
 * request's default headers and query parameters, since no parameters are added here.
 */
package app.equipment.knowledge

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.form.cache.BaseFormRepository
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.KnowledgeMatchRule
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class KnowledgeBaseRepository : BaseFormRepository() {

    /**
     * 查询知识库匹配规则
     */
    suspend fun getKnowledgeMatchRule(): HttpResult<List<KnowledgeMatchRule>?> {
        val path = ApiEndpoint.GET_KNOWLEDGE_MATCH_RULE.path
        val simpleRequest = SimpleRequest()
        val service = simpleRequest.createService()
        val url = simpleRequest.baseUrl + path
        val response = service.get(url, simpleRequest.headers, simpleRequest.queryParams)
        val converter = simpleRequest.jsonConverter
        val body = converter.toBody(response)
        // The TypeToken keeps the generic HttpResult list type at runtime, so the converter can
        // deserialize it. The when below checks this type against String, byte array and Response
        // before falling back to fromJson.
        val type = object : TypeToken<HttpResult<List<KnowledgeMatchRule>?>>() {}.type
        // 按目标类型取结果：字符串、字节数组、原始响应，其余交给转换器
        return when {
            type == String::class.java -> body?.string() as HttpResult<List<KnowledgeMatchRule>?>
            type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful ->
                body?.bytes() as HttpResult<List<KnowledgeMatchRule>?>
            type == Response::class.java -> response as HttpResult<List<KnowledgeMatchRule>?>
            else -> converter.fromJson(body, type)
        }
    }
}
