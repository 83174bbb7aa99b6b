package app.repository

import android.net.Uri
import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.http.body.ProgressRequestBody
import app.net.request.simple.SimpleRequest
import app.network.api.SyncService
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.bean.UploadFileParams
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.common.http.exception.errorRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Uploads one file through the app's request layer: GET_UPLOAD_FILE_PARAMS gives a signed upload
 * form (UploadFileParams), the file is posted with it to params.url as a multipart form (the
 * storage answers 204), and the stored file's address is params.fileUrl.
 */
class UploadFileRepository : AppBaseHolder() {

    /**
     * path is a local file path, uriStr a content uri; the path wins when its file exists.
     * onProgress gets (total bytes, bytes written, percent). Throws when the file cannot be read,
     * or the server refuses the parameters or the upload.
     */
    suspend fun uploadFile(path: String?, uriStr: String?, onProgress: (Long, Long, Long) -> Unit): FileBean {
        val file = path?.let(::File)?.takeIf { it.isFile }
        val name = file?.name ?: uriStr?.let { Uri.parse(it).lastPathSegment } ?: "file"
        val bytes = file?.readBytes()
            ?: uriStr?.let { str ->
                SLMApplication.instance.contentResolver.openInputStream(Uri.parse(str))?.use { it.readBytes() }
            }
            ?: errorRequest("文件不存在")

        // 获取上传参数
        val req = SimpleRequest().apply { addParam2("fileName", name) }
        val rawResponse = req.createService()
            .get(req.baseUrl + ApiEndpoint.GET_UPLOAD_FILE_PARAMS.path, req.buildParams(), req.params2)
        val result: HttpResult<UploadFileParams?> =
            req.jsonConverter.fromJson(req.jsonConverter.toBody(rawResponse), UploadFileParamsType().type)
        val params = result.data
        if (!result.isSuccessful() || params?.url == null) errorRequest(result.msg)

        // 表单字段：OSS 用 OSSAccessKeyId/signature，COS 用 q-* 签名
        val contentType = params.contentType ?: "application/octet-stream"
        val fields = linkedMapOf(
            "key" to params.key,
            "policy" to params.policy,
            "OSSAccessKeyId" to params.accessKeyId,
            "signature" to params.signature,
            "q-sign-algorithm" to params.qsignAlgorithm,
            "q-ak" to params.qak,
            "q-key-time" to params.qkeyTime,
            "q-signature" to params.qsignature,
            "Content-Type" to contentType,
            "success_action_status" to "204",
        )
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            fields.forEach { (key, value) -> if (value != null) addFormDataPart(key, value) }
            addFormDataPart("file", name, bytes.toRequestBody(contentType.toMediaTypeOrNull()))
        }.build()
        val headers = HashMap<String, String>()
        params.headerAuthorization?.let { headers["Authorization"] = it }
        params.headerDate?.let { headers["Date"] = it }

        val response = req.create(SyncService::class.java)
            .postData(params.url, headers, ProgressRequestBody(body, onProgress))
        if (!response.isSuccessful) errorRequest(response.message())
        return FileBean(size = bytes.size.toLong(), url = params.fileUrl ?: params.key, name = name, uriStr = uriStr)
    }
}
