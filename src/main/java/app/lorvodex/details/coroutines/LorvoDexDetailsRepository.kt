package app.lorvodex.details.coroutines

import okhttp3.Response
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.norvivex.slm.bean.LorvoDexDetailsInfo
import com.norvivex.slm.bean.vo.HttpResult
import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

class LorvoDexDetailsRepository : AppBaseHolder() {
	/**
	 * These casts check only the HttpResult class; the LorvoDexDetailsInfo argument is not
	 * checked at runtime.
	 */
	@Suppress("UNCHECKED_CAST")
	suspend fun getLorvoDexDetails(id: String?): HttpResult<LorvoDexDetailsInfo?> {
		// The id is appended with no separator, so the endpoint path must already end where the id
		// begins.
		val path = ApiEndpoint.GET_DAILY_PAPER_DETAILS.path + id
		val request = SimpleRequest()
		val response = request.createService().get(request.baseUrl + path, request.headers(), request.params)
		val converter = request.jsonConverter
		val body = converter.toBody(response)
		val type: Type = object : TypeToken<HttpResult<LorvoDexDetailsInfo?>>() {}.type
		// Raw string, raw bytes and the raw response are handed back as they are; anything else goes through the converter
		return when {
			type == String::class.java -> body?.string() as HttpResult<LorvoDexDetailsInfo?>
			type is GenericArrayType && type.genericComponentType == Byte::class.java && response.isSuccessful ->
				body?.bytes() as HttpResult<LorvoDexDetailsInfo?>
			type == Response::class.java -> response as HttpResult<LorvoDexDetailsInfo?>
			else -> converter.fromJson(body, type)
		}
	}
}
