/*
 * Turns a response body into a value of a given reflected type and picks the body out of a
 * Retrofit response; convert, body and responseBody only pass through to fromJson and toBody.
 */
package app.net.request

import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException
import java.lang.reflect.Type

interface JsonConverter {
    @Throws(IOException::class)
    fun <R> fromJson(body: ResponseBody, type: Type): R
    fun toBody(response: Response<ResponseBody>): ResponseBody

    @Throws(IOException::class)
    fun <R> convert(body: ResponseBody, type: Type): R = fromJson(body, type)

    fun body(response: Response<ResponseBody>): ResponseBody = toBody(response)

    fun responseBody(response: Response<ResponseBody>): ResponseBody = toBody(response)
}
