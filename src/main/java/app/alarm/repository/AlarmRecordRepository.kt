/*
 * Fetches alarm records, one record's details and the fault type list, ends an alarm, and
 * downloads an alarm snapshot image to a local file. The four JSON calls follow one path: build a
 * MapRequest or SimpleRequest, get its service, send a GET or POST to the base URL plus an
 * ApiEndpoint path, then hand the response to the request's jsonConverter along with a TypeToken
 * subclass from this package that describes the expected HttpResult shape. The snapshot call
 * instead uses a SyncService from ApiServiceFactory and merges the GlobalConfig params itself. It
 * then streams the body to disk under an MD5-derived name. The class keeps no fields of its own;
 * each method builds its own request objects.
 */
package app.alarm.repository

import app.api.endpoint.ApiEndpoint
import app.base.AppBaseHolder
import app.common.base.utils.ext.common.toParamMap
import app.map.util.FileUtils
import app.net.request.GlobalConfig
import app.net.request.map.MapRequest
import app.net.request.simple.SimpleRequest
import app.network.api.SyncService
import lowcode.network.ApiServiceFactory
import okhttp3.Response

import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.bean.AlarmRecordDetails
import com.norvivex.slm.bean.FaultType
import com.norvivex.slm.bean.ListResult
import com.norvivex.slm.bean.vo.AlarmRecordListVO
import com.norvivex.slm.bean.vo.HttpResult

import java.io.File
import java.io.FileOutputStream
import java.lang.reflect.GenericArrayType
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Open so it can be subclassed; the JSON methods differ only in endpoint, request class,
 * parameters and token.
 */
open class AlarmRecordRepository : AppBaseHolder() {

    /**
     * Downloads the snapshot for alarm id and returns the written file, copying the body to disk
     * as it is read instead of holding it whole in memory.
     */
    suspend fun getAlarmRecordSnapshotImage(
        id: String,
    ): File {
        val customSpecificParams = HashMap<String, String?>()
        val removedKeys = ArrayList<String>()
        val tags = ArrayList<String>()
        val headers = HashMap<String, String?>()

        val url =  ApiEndpoint.GET_ALARM_RECORD_SNAPSHOT_IMAGE.path
        val requester = ApiServiceFactory.createService(SyncService::class.java)
        val params = HashMap<String, Any?>()
        // When globalParams is null or empty, nothing from it reaches params.
        val customParams = GlobalConfig.globalParams
        // merge the global params, leaving out those carrying an excluded tag
        if (customParams != null && !customParams.isEmpty()) {
            val list = customParams.toMutableList()
            for (tag in tags) {
                list.removeAll { it.tag() == tag }
            }
            for (taggedParams in list) {
                params.putAll(taggedParams.getParams())
            }
        }

        // Specific params go in after the global ones, so the specific value wins on a shared key,
        // and removedKeys run last so they can drop a key from either source.
        params.putAll(customSpecificParams)

        for (key in removedKeys) {
            params.remove(key)
        }
        val response = requester.reportWarning(url, params, id)

        // file name: base-36 MD5 of url, current time and id
        val fileUrl = "$url${System.currentTimeMillis()}$id"
        val bytes = fileUrl.toByteArray()
        // If no MD5 provider exists, the stack trace is printed and digest stays null, so the
        // digest!! below throws NullPointerException.
        val digest: ByteArray? = try {
            val md5 = MessageDigest.getInstance("MD5")
            md5.update(bytes)
            md5.digest()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            null
        }
        // BigInteger reads the 16 digest bytes as a signed number, so a first byte of 0x80 or
        // above gives a negative value that abs() flips; the result is at most 2^127 and needs at
        // most 25 base-36 digits. Because the hashed text includes the current time, repeated
        // calls for one id normally get different names.
        val fileName = BigInteger(digest!!).abs().toString(36) + ".png"

        val inputStream = response.source().inputStream()
        // Snapshots go into a snapshot subfolder of the path that FileUtils.getDocumentsFolder
        // returns for the application instance.
        val folder = File(FileUtils.getDocumentsFolder(SLMApplication.instance) + File.separator + "snapshot")
        com.blankj.utilcode.util.FileUtils.createOrExistsDir(folder)
        // mkdirs is only a fallback for when the directory is still missing after
        // createOrExistsDir.
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val file = File(folder, fileName)
        // Copies in 1024-byte chunks and writes only the count read, since the last chunk is
        // usually partial: a 2500-byte image is written as 1024, 1024 and 452 bytes, and then read
        // returns -1.
        val buffer = ByteArray(1024)
        val outputStream = FileOutputStream(file)
        while (true) {
            val read = inputStream.read(buffer)
            if (read == -1) {
                break
            }
            outputStream.write(buffer, 0, read)
        }
        outputStream.flush()
        outputStream.close()
        inputStream.close()
        return file
    }

    /**
     * Posts the list query: each field of params is added to the request, then extraParams, and
     * the reply is parsed through AlarmRecordListType.
     */
    suspend fun getAlarmRecordList(
        params: AlarmRecordListVO?,
        extraParams: Map<String, Any?>,
    ): HttpResult<ListResult<AlarmRecord>> {
        
        val url =  ApiEndpoint.POST_ALARM_RECORD_LIST.path
        val request = MapRequest()
        // If toParamMap yields null, no fields are added and only extraParams are sent.
        val paramMap = params.toParamMap()
        if (paramMap != null) {
            for ((key, value) in paramMap) {
                request.addParam(key, value)
            }
        }
        request.addAll(extraParams)
        val service = request.createService()
        val response = service.post(request.baseUrl() + url, request.headers(), request.bodyParams, request.queryParams)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        // This token is a parameterized HttpResult type, never String, a byte array or Response,
        // so the converter branch is the one taken.
        val type = AlarmRecordListType().type
        // Picks the result by token type: String gives raw text, a byte array gives raw bytes only
        // on success, Response gives the response itself, and anything else goes through the
        // converter.
        return if (type == String::class.java) {
            body?.string() as HttpResult<ListResult<AlarmRecord>>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<ListResult<AlarmRecord>>
        } else if (type == Response::class.java) {
            response as HttpResult<ListResult<AlarmRecord>>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * Fetches one record's details by a GET with id as its parameter and parses the reply through
     * AlarmRecordDetailsType.
     */
    suspend fun getAlarmRecordDetails(
        id: String,
    ): HttpResult<AlarmRecordDetails?> {

        val url = ApiEndpoint.GET_ALARM_RECORD_DETAILS.path
        val request = SimpleRequest()
        request.addParam("id", id)
        val service = request.createService()
        val response = service.get(request.baseUrl + url, request.headers(), request.params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = AlarmRecordDetailsType().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<AlarmRecordDetails?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<AlarmRecordDetails?>
        } else if (type == Response::class.java) {
            response as HttpResult<AlarmRecordDetails?>
        } else {
            converter.fromJson(body, type)
        }
    }

    /**
     * Ends the alarm with the given id by a POST and returns the reply with its data left untyped
     * through HttpObjectType.
     */
    suspend fun endAlarm(
        id: String,
    ): HttpResult<Any?> {
        
        val url =  ApiEndpoint.POST_END_ALARM.path
        val request = MapRequest()
        request.addParam3("id", id)
        val service = request.createService()
        val response = service.post(request.baseUrl() + url, request.headers(), request.bodyParams, request.params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = HttpObjectType().type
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
     * Loads fault types by a GET whose only added parameter is businessCode set to fault_class,
     * and parses the list through FaultTypeListType.
     */
    suspend fun getFaultTypeList(): HttpResult<List<FaultType>?> {
        
        val url =  ApiEndpoint.GET_FAULT_TYPE_LIST.path
        val request = SimpleRequest()
        request.addParam("businessCode", "fault_class")
        val service = request.createService()
        val response = service.get(request.baseUrl + url, request.headers(), request.params)
        val converter = request.jsonConverter
        val body = converter.toBody(response)
        val type = FaultTypeListType().type
        return if (type == String::class.java) {
            body?.string() as HttpResult<List<FaultType>?>
        } else if (type is GenericArrayType && type.genericComponentType == Byte::class.javaPrimitiveType && response.isSuccessful) {
            body?.bytes() as HttpResult<List<FaultType>?>
        } else if (type == Response::class.java) {
            response as HttpResult<List<FaultType>?>
        } else {
            converter.fromJson(body, type)
        }
    }

}
