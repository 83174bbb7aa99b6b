/*
 * Sends workflow form actions to the server and reads back an HttpResult for each one, plus a
 * single GET lookup of basic form info. Each method builds a new MapRequest, or a SimpleRequest
 * for the GET, and adds its arguments as params. It sends them to request.baseUrl plus an
 * ApiEndpoint path through createService(), then turns the reply into an HttpResult with that same
 * request's jsonConverter. The class has no fields of its own and every request object lives only
 * inside its method, so no state is shared and calls need no order. Several methods take their
 * payload from a FlowFormOperateExtra: some copy its process log's operate content into a new map
 * next to the task id, others spread the four-entry map from toOperateMap at the bottom as
 * top-level params. All methods are suspend functions and must be called from a coroutine.
 */
package app.flow.form.operate.layout

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.ext.asJsonObjectOrNull
import app.form.cache.BaseFormRepository
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.bean.LowCodeBasicFormInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

/**
 * The class is open and so can be subclassed, but none of its methods is marked open, so a
 * subclass can add calls but cannot override these.
 */
open class FlowFormOperateRepository : BaseFormRepository(){
    /**
     * 点赞/差评
     */
    suspend fun appraise(formContent:Any?, modelCode:String?, processInstanceId:String?, appId:String?): HttpResult<Any?> {
        // The path is used exactly as declared and appended to request.baseUrl in the post call;
        // only executeAutomation and queryBasicFormInfo fill placeholders in their paths.
        val url = ApiEndpoint.POST_FLOW_FORM_APPRAISE.path
        // Each call builds a new request, so params, headers and queries from one action never
        // carry over into another.
        val request = MapRequest()
        // All four arguments are nullable and go to addParam as they are; formContent can be any
        // object and is sent under a single key.
        request.addParam("formContent", formContent)
        request.addParam("modelCode", modelCode)
        // The key here is processInstanceId, whereas draftStash, stash, urge, submit and withdraw
        // send an id under procInstId and rollBack uses processId.
        request.addParam("processInstanceId", processInstanceId)
        request.addParam("appId", appId)
        // The post takes the full URL, the request's headers, the collected params and its
        // queries, in that order.
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        // The converter that parses the reply comes from the same request that built the call, so
        // parsing matches that request's setup.
        val converter = request.jsonConverter
        // toBody pulls the body out of the raw response once, before any branch reads it.
        val body = converter.toBody(response)
        // An anonymous TypeToken subclass keeps the full generic type HttpResult<Any?> at runtime,
        // which a plain class literal would lose to erasure; the branches below test this value.
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            // Each branch is chosen by the captured type; for a plain String type, the body text
            // is returned through a cast.
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            // For a byte array component type, the raw bytes are returned only when
            // response.isSuccessful holds, meaning an HTTP status in 200..299; a 404, for example,
            // falls through to the later checks.
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            // For the OkHttp Response type, the unparsed response object itself is handed back.
            response as HttpResult<Any?>
        } else {
            // Any other type reaches the converter; a parameterized type such as HttpResult<Any?>
            // is neither String, Response nor a GenericArrayType, so it ends here and the body is
            // parsed into it.
            converter.fromJson(body, type)
        }
    }

    /**
     * 结束申请
     */
    suspend fun endApply(extra:FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_END_APPLY.path
        val request = MapRequest()
        // A new map receives the entries, so the payload is a separate map and not the
        // operateContent map held inside extra.
        val param = HashMap<String,Any?>()
        // If extra or its processLog is null, emptyMap() is used, so the operateContent key is
        // still sent, just with no entries.
        val operateContent = extra?.processLog?.operateContent ?: emptyMap()
        param.putAll(operateContent)
        // taskId is null whenever extra is null and is passed on as null.
        request.addParam( "taskId", extra?.taskId)
        // The copied content travels nested under one operateContent key, not spread as top-level
        // params as in pass or reject.
        request.addParam("operateContent", param)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 撤销
     * @param taskId 任务ID
     */
    suspend fun cancel(action: String?, taskId: String?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_CANCEL.path
        val request = MapRequest()
        // Only these two strings are sent; no FlowFormOperateExtra is involved, so the caller
        // supplies action and taskId directly.
        request.addParam("action", action)
        request.addParam("taskId", taskId)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 协助申请
     */
    suspend fun assistingApply(formBody: HashMap<String, Any?>, extra: FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_ASSIST_APPLY.path
        val request = MapRequest()
        val param = HashMap<String, Any?>()
        // As in endApply, a null extra or processLog starts the merge from an empty map.
        val operateContent = extra?.processLog?.operateContent ?: emptyMap()
        param.putAll(operateContent)
        // formBody is put after the operate content, so on a shared key the form value wins; for
        // example, operateContent {comment=a} with formBody {comment=b} gives {comment=b}.
        param.putAll(formBody)
        request.addParam("taskId", extra?.taskId)
        // The merged form fields go nested inside operateContent, unlike countersign, which sends
        // form fields as top-level params.
        request.addParam("operateContent", param)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 会签操作
     */
    suspend fun countersign(formBody: HashMap<String, Any?>, extra: FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_COUNTERSIGN_OPERATE.path
        val request = MapRequest()
        // Form fields become top-level params first, each under its own key.
        formBody.forEach { request.addParam(it.key, it.value) }
        // The toOperateMap entries are added next, in the order taskId, variables, processLog,
        // operateContent; when extra is null, nothing is added here and only the form fields are
        // sent.
        extra?.toOperateMap()?.forEach {
            request.addParam(it.key, it.value)
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 暂存草稿箱数据
     */
    suspend fun draftStash(appId: String?, modelCode: String?, buttonCode: String?, buttonName: String?, variables: Map<String, Any?>?, procInstId: String?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_DRAFT_STASH.path
        val request = MapRequest()
        request.addParam("appId", appId)
        request.addParam("modelCode", modelCode)
        request.addParam("buttonCode", buttonCode)
        request.addParam("buttonName", buttonName)
        request.addParam("procInstId", procInstId)
        // variables may be null here, while submit requires a non-null map; the six keys match
        // submit's, but they are posted to a different endpoint.
        request.addParam("variables", variables)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }
    /**
     * 拒绝后修改并重新提交
     */
    suspend fun modifyApply(extra:FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_MODIFY_APPLY.path
        val request = MapRequest()
        // This builds the same payload as endApply: taskId plus a copied operateContent that is
        // empty when extra or its processLog is null. Only the endpoint differs.
        val param = HashMap<String,Any?>()
        val operateContent = extra?.processLog?.operateContent ?: emptyMap()
        param.putAll(operateContent)
        request.addParam( "taskId", extra?.taskId)
        request.addParam("operateContent", param)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 执行自动化
     * @param appId appid
     * @param flowCode flowCode
     * @param sessionId sessionId
     */
    suspend fun executeAutomation(sessionId:String, appId: String?, flowCode: String?, variables: JsonElement?): HttpResult<Any?> {
        // Both {appId} and {flowCode} are replaced, and a null argument becomes an empty string;
        // for example, a template /x/{appId}/{flowCode} with appId a1 and flowCode null becomes
        // /x/a1/.
        val url = ApiEndpoint.POST_EXECUTE_AUTO_API.path.replace("{appId}", appId ?: "").replace("{flowCode}", flowCode ?: "")
        val request = MapRequest()
        // sessionId is sent as a request header rather than a param, and it is the only argument
        // that cannot be null.
        request.addHeader( "sessionId", sessionId)
        // Params are added only when asJsonObjectOrNull yields an object; each top-level entry
        // becomes its own param, with the value still a JsonElement. Otherwise the post carries no
        // params at all.
        variables?.asJsonObjectOrNull()?.let {
            it.entrySet().forEach { param ->
                request.addParam(param.key,param.value)
            }
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 审批通过
     */
    suspend fun pass(extra: FlowFormOperateExtra?): HttpResult<Any?> {
        // The endpoint is the only thing that separates this call from reject.
        val url = ApiEndpoint.POST_FLOW_FORM_PASS_OPERATE.path
        val request = MapRequest()
        // The whole payload is the toOperateMap entries; with extra null, the post goes out with
        // no params.
        extra?.toOperateMap()?.forEach {
            request.addParam(it.key, it.value)
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 审批（驳回）
     */
    suspend fun reject(extra: FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_REJECT_OPERATE.path
        val request = MapRequest()
        // The payload is the same as in pass: the four toOperateMap entries, or none when extra is
        // null.
        extra?.toOperateMap()?.forEach {
            request.addParam(it.key, it.value)
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 查询基础表单信息
     */
    suspend fun queryBasicFormInfo(appId:String?, formCode: String?): HttpResult<LowCodeBasicFormInfo?> {
        // Placeholders are filled as in executeAutomation, so a null appId or formCode leaves an
        // empty segment in the path.
        val url = ApiEndpoint.GET_QUERY_BASIC_FORM_INFO.path.replace("{appId}", appId ?: "").replace("{formCode}", formCode ?: "")
        // SimpleRequest is used because this call collects no params; only headers and queries are
        // sent.
        val request = SimpleRequest()
        // Unlike post, get takes no params argument.
        val response = request.createService().get(request.baseUrl + url, request.headers(), request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // The captured type is HttpResult<LowCodeBasicFormInfo?>, so the last branch parses the
        // data as LowCodeBasicFormInfo rather than as Any?.
        val type = object : TypeToken<HttpResult<LowCodeBasicFormInfo?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<LowCodeBasicFormInfo?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<LowCodeBasicFormInfo?>
        } else if (type == Response::class.java) {
            response as HttpResult<LowCodeBasicFormInfo?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 流程回退
     */
    suspend fun rollBack(extra: FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_ROLL_BACK.path
        val request = MapRequest()
        // processId is read from processLog.procInstId and is null when extra or processLog is
        // null. It is added before the operate map, which sends the same processLog again under
        // its own key.
        request.addParam("processId",extra?.processLog?.procInstId)
        extra?.toOperateMap()?.forEach {
            request.addParam(it.key, it.value)
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 审批中的点击“暂存”/保存草稿
     */
    suspend fun stash(appId: String?, modelCode: String?, procInstId: String?, taskInstId: String?, variables: Any?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_STASH_OPERATE.path
        val request = MapRequest()
        request.addParam("appId", appId)
        request.addParam("modelCode", modelCode)
        request.addParam("procInstId", procInstId)
        // taskInstId is sent only by this method; draftStash and submit send buttonCode and
        // buttonName instead.
        request.addParam("taskInstId", taskInstId)
        // variables is typed Any? and goes out as given under a single key, with no merging.
        request.addParam("variables", variables)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 催办接口
     *
     * @param procInstId 实例ID
     */
    suspend fun urge(appId:String?,modelCode:String?,procInstId:String?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_URGE.path
        val request = MapRequest()
        // Only three identifiers are sent; no form data or process log is involved.
        request.addParam("appId", appId)
        request.addParam("modelCode", modelCode)
        request.addParam("procInstId", procInstId)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 点击提交（发起申请、审批入口）
     */
    suspend fun submit(appId: String?, modelCode: String?, buttonCode: String?, buttonName: String?, variables: Map<String, Any?>, procInstId: String?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_SUBMIT.path
        val request = MapRequest()
        request.addParam("appId", appId)
        request.addParam("modelCode", modelCode)
        request.addParam("buttonCode", buttonCode)
        request.addParam("buttonName", buttonName)
        request.addParam("procInstId", procInstId)
        // variables is non-null here, so the key always carries a map, possibly an empty one.
        request.addParam("variables", variables)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 转交给下一节点，或者下一人处理
     */
    suspend fun turnOver(formBody: HashMap<String, Any?>, extra: FlowFormOperateExtra?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_TURN_OVER.path
        val request = MapRequest()
        // The payload is built in the same two steps as countersign, form fields first and
        // toOperateMap entries after; only the endpoint differs.
        formBody.forEach { request.addParam(it.key, it.value) }
        extra?.toOperateMap()?.forEach {
            request.addParam(it.key, it.value)
        }
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 审批中的转交（发起申请）
     */
    suspend fun turnOverApply(formBody: HashMap<String, Any?>, extra: FlowFormOperateExtra?):HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_TURN_OVER_APPLY.path
        val request = MapRequest()
        val param = HashMap<String, Any?>()
        val operateContent = extra?.processLog?.operateContent ?: emptyMap()
        param.putAll(operateContent)
        // The merge works as in assistingApply: operate content first, then formBody overriding
        // any shared key, all nested under operateContent next to taskId.
        param.putAll(formBody)
        request.addParam("taskId", extra?.taskId)
        request.addParam("operateContent", param)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * 流程撤回(已办撤回，已办状态调用)
     */
    suspend fun withdraw(appId:String?,modelCode:String?,procInstId:String?,log: FlowFormOperateExtra.ProcessLog?): HttpResult<Any?> {
        val url = ApiEndpoint.POST_FLOW_FORM_WITHDRAW.path
        val request = MapRequest()
        request.addParam("appId", appId)
        request.addParam("modelCode", modelCode)
        request.addParam("procInstId", procInstId)
        // The caller passes the ProcessLog itself, and it goes under processLog next to the three
        // ids; no taskId or operateContent key is added here.
        request.addParam("processLog", log)
        val response = request.createService().post(request.baseUrl + url, request.headers(), request.params, request.queries)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = object : TypeToken<HttpResult<Any?>>() {}.type
        // 按返回类型转换响应
        return if (type == String::class.java) {
            body?.string() as HttpResult<Any?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<Any?>
        } else if (type == Response::class.java) {
            response as HttpResult<Any?>
        } else {
            converter.fromJson(body, type)
        }
    }
}

/**
 * The body of an operate request: the task id, the form variables, the process log and its
 * operate content (the fields filled in on the operate screen).
 */
private fun FlowFormOperateExtra.toOperateMap(): Map<String, Any?> = mapOf(
    "taskId" to taskId,
    "variables" to variables,
    "processLog" to processLog,
    "operateContent" to processLog?.operateContent
)
