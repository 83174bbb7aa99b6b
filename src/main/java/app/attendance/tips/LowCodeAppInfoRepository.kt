package app.attendance.tips

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import com.google.gson.reflect.TypeToken
import app.net.request.simple.SimpleRequest
import com.norvivex.slm.bean.LowCodeFixedApplicationInfo
import com.norvivex.slm.bean.vo.HttpResult
import okhttp3.Response
import java.lang.reflect.GenericArrayType

class LowCodeAppInfoRepository : AppBaseHolder() {

    suspend fun getLowCodeFixedApplicationInfo(): HttpResult<List<LowCodeFixedApplicationInfo.Application>?> {
        val path = ApiEndpoint.GET_FIXED_APPLICATION_INFO.path
        val request = SimpleRequest()
        val service = request.createService()
        val url = request.baseUrl + path
        val response = service.get(url, request.headers, request.params)
        val converter = request.converter
        val body = converter.body(response)
        val type = object : TypeToken<HttpResult<List<LowCodeFixedApplicationInfo.Application>?>>() {}.type
        // 按目标类型返回原始文本、字节、响应本身，其余交给转换器
        return if (type === String::class.java) {
            body?.string() as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
        } else if (type is GenericArrayType
            && type.genericComponentType === Byte::class.javaPrimitiveType && response.isSuccessful
        ) {
            body?.bytes() as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
        } else if (type === Response::class.java) {
            response as HttpResult<List<LowCodeFixedApplicationInfo.Application>?>
        } else {
            converter.convert(body, type)
        }
    }
}
