/*
 * Turns Retrofit response bodies into typed objects with the shared Gson instance, and picks the
 * success or error body of a response for that conversion.
 */
package app.net.http

import app.net.request.JsonConverter
import app.res.ids.CollectionUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.http.exception.ResponseBodyConvertException
import com.norvivex.slm.ui.main.MainActivity
import com.mitara.base.utils.gson.GsonUtil
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Response

class ResponseConverter : JsonConverter {
    val gson: Gson = GsonUtil.gson

    override fun <R> fromJson(body: ResponseBody, type: Type): R {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // use closes the reader after reading, which also closes the body's character stream.
        gson.newJsonReader(body?.charStream()).use { reader ->
            val result = adapter.read(reader)
            // 判断数据，如果token失效重新退出登录
            return when (result) {
                is HttpResult<*> -> {
                    // For code 401 the message is passed to launchActivity along with
                    // MainActivity, and the result is still returned either way.
                    if (result.code == 401) CollectionUtils.launchActivity(MainActivity::class.java, 0, result.msg)
                    result
                }

                else -> result
            } as R
        }
    }

    override fun toBody(response: Response<ResponseBody>): ResponseBody {
        // isSuccessful covers codes 200 to 299, and any other code uses errorBody; a null body
        // throws with the HTTP status message.
        return if (response.isSuccessful) {
            response.body()
        } else {
            response.errorBody()
        }?: throw ResponseBodyConvertException(response.message())   // 把ResponseBody转换为原始类型
    }
}
