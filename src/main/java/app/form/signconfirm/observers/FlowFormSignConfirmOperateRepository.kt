/*
 * Calls three sign-confirm endpoints: a GET that fills placeholders in its path and sends the
 * record id, and two submissions that complete or reject a task. Each call builds a fresh request,
 * gets its service, sends the call and then uses the request's converter to read the body. A
 * TypeToken subclass supplies the generic result type, and that type picks how the body becomes
 * the returned HttpResult.
 */
package app.form.signconfirm.observers

import okhttp3.Response
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.net.request.map.MapRequest
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType

class FlowFormSignConfirmOperateRepository : AppBaseHolder() {

  suspend fun getElectronicReport(appId: String?, formCode: String?, templateCode: String?, recordId: String?): HttpResult<String> {
    val path = ApiEndpoint.GET_FLOW_FORM_ELECTRONIC_REPORT.path
    // A missing value becomes an empty string, so a null appId removes the {appId} placeholder
    // instead of putting the text "null" into the path.
    val url = path.replace("{appId}", appId.orEmpty())
      .replace("{formCode}", formCode.orEmpty())
      .replace("{templateCode}", templateCode.orEmpty())

    val request = SimpleRequest()
    request.addParam("recordId", recordId)
    val service = request.createService()
    // The full URL is the request's base URL followed by the filled path.
    val response = service.get(request.baseUrl + url, request.buildParams(), request.params)

    val converter = request.converter()
    val body = converter.body(response)
    val type = ElectronicReportType().type
    // The wanted type decides between the raw text, the raw bytes, the response itself and the converter
    return if (type == String::class.java) {
      body?.string() as HttpResult<String>
    } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful()) {
      body?.bytes() as HttpResult<String>
    } else if (type == Response::class.java) {
      response as HttpResult<String>
    } else {
      // Parameterized types such as HttpResult<String> from the TypeTokens below match none of the
      // checks above, so they end up here, where the converter parses the body into that type.
      converter.convert(body, type)
    }
  }

  /**
   * Completes a sign-confirm task by sending the task id, the type and the report file list as map
   * parameters, together with the request headers.
   */
  suspend fun signConfirmComplete(taskId: String?, type: Any?, reportList: List<FileBean>?): HttpResult<Any?> {
    val url = ApiEndpoint.POST_FLOW_FORM_SIGN_CONFIRM_COMPLETE.path
    val request = MapRequest()
    request.addParam("taskId", taskId)
    request.addParam("type", type)
    request.addParam("reportList", reportList)

    val service = request.createService()
    val response = service.submit(request.baseUrl + url, request.buildParams(), request.headers, request.params)

    val converter = request.converter()
    val body = converter.body(response)
    val resultType = SignConfirmCompleteType().type
    // The wanted type decides between the raw text, the raw bytes, the response itself and the converter
    return if (resultType == String::class.java) {
      body?.string() as HttpResult<Any?>
    } else if (resultType is GenericArrayType && resultType.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful()) {
      body?.bytes() as HttpResult<Any?>
    } else if (resultType == Response::class.java) {
      response as HttpResult<Any?>
    } else {
      converter.convert(body, resultType)
    }
  }

  /**
   * Rejects a task with only the task id, using the same submit-and-convert path as completion.
   */
  suspend fun signConfirmReject(taskId: String?): HttpResult<Any?> {
    val url = ApiEndpoint.POST_FLOW_FORM_SIGN_CONFIRM_REJECT.path
    val request = MapRequest()
    request.addParam("taskId", taskId)

    val service = request.createService()
    val response = service.submit(request.baseUrl + url, request.buildParams(), request.headers, request.params)

    val converter = request.converter()
    val body = converter.body(response)
    val type = SignConfirmRejectType().type
    // The wanted type decides between the raw text, the raw bytes, the response itself and the converter
    return if (type == String::class.java) {
      body?.string() as HttpResult<Any?>
    } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful()) {
      body?.bytes() as HttpResult<Any?>
    } else if (type == Response::class.java) {
      response as HttpResult<Any?>
    } else {
      converter.convert(body, type)
    }
  }

  /**
   * The TypeToken subclasses keep the full generic result type at runtime, which a plain class
   * literal would lose to erasure.
   */
  class ElectronicReportType : TypeToken<HttpResult<String>>()
  class SignConfirmCompleteType : TypeToken<HttpResult<Any?>>()
  class SignConfirmRejectType : TypeToken<HttpResult<Any?>>()
}
