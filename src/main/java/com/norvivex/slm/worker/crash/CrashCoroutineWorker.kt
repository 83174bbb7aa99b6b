/*
 * Runs as a WorkManager coroutine job that reads the stored CrashHandlerInfo and posts each
 * non-null throwable's stack trace as its own form request on the IO dispatcher. It keeps the
 * throwables whose HttpResult is not successful. If none failed, the stored object is removed and
 * the job succeeds. Otherwise a new CrashHandlerInfo holding only the failed throwables is
 * Java-serialized, Base64-encoded and written to the default MMKV instance under the class's
 * simple name, and the job returns retry.
 */
package com.norvivex.slm.worker.crash

import android.content.Context
import android.util.Base64
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.ui.layout.compare.DataStorage
import app.ui.layout.compare.Logger
import com.google.gson.reflect.TypeToken
import app.net.request.map.MapRequest
import com.norvivex.slm.bean.CrashHandlerInfo
import com.norvivex.slm.bean.vo.HttpResult
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.GenericArrayType
import java.util.ArrayList

class CrashCoroutineWorker(
    context: Context,
    params: WorkerParameters,
) : CoroutineWorker(context, params) {

    companion object {
        @JvmField
        val LOG_TAG = CrashCoroutineWorker::class.simpleName ?: "CrashCoroutineWorker"
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun doWork(): Result {
        val info = DataStorage.getObject(CrashHandlerInfo::class.java)
        val crashList = info?.crashList
        // isNullOrEmpty covers both a missing stored object and an empty list, and lets Kotlin
        // smart-cast crashList to non-null below.
        if (crashList.isNullOrEmpty()) {
            Logger.logDebugWithTag(LOG_TAG, "没有需要上报的异常信息")
            return Result.success()
        } else {
            Logger.logDebugWithTag(LOG_TAG, "存在需要上报的异常信息，开始提报服务单")
        }

        // Holds the throwables whose upload failed; whether it is empty after the loop decides
        // between success and retry.
        val list = ArrayList<Throwable>()
        // Null entries are skipped, and requests run one after another, each suspending until its
        // result is converted.
        crashList.filterNotNull().forEach {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            it.printStackTrace(pw)
            pw.close()
            val message = sw.toString()
            // The network call and body conversion run on the IO dispatcher so the blocking post
            // does not hold the worker's own dispatcher.
            val response: HttpResult<Any?> = withContext(Dispatchers.IO) {
                val request = MapRequest()
                request.useGlobalParams = false
                request.baseUrl = "https://api.service.example/dc/no/login/h5/business/warning"
                request.addParam("platformId", "YOUR_PLATFORM_ID")
                request.addParam("customer_name", "Crash提报")
                request.addParam("contact_phone", "10000000000")
                request.addParam("service_type", "故障维护")
                request.addParam("contact", "")
                // The full printed stack trace, including causes, is sent as the desc field.
                request.addParam("desc", message)
                val rawResponse = request.service().post(
                    request.baseUrl() + "",
                    request.headers(),
                    request.params,
                    request.queryParams,
                )
                val converter = request.converter()
                val body = converter.responseBody(rawResponse)
                val type = object : TypeToken<HttpResult<Any?>>() {}.type
                // Pick the result form from the requested type, like the generic request helper does
                if (type == String::class.java) {
                    body?.string() as HttpResult<Any?>
                } else if (type is GenericArrayType &&
                    type.genericComponentType == Byte::class.javaPrimitiveType &&
                    rawResponse.isSuccessful
                ) {
                    body?.bytes() as HttpResult<Any?>
                } else if (type == Response::class.java) {
                    rawResponse as HttpResult<Any?>
                } else {
                    converter.convert(body, type)
                }
            }
            // An unsuccessful result keeps this throwable for the next attempt.
            if (!response.isSuccessful()) {
                list.add(it)
            }
        }

        if (list.isEmpty()) {
            // runCatching absorbs any failure to delete, so success is still returned.
            runCatching {
                DataStorage.removeObject(CrashHandlerInfo::class.java)
            }
            return Result.success()
        }

        // Keep only the reports that failed, so the retry sends them again
        val crashHandlerInfo = CrashHandlerInfo(0, list)
        // The inner catch prints IOException, and runCatching absorbs any other exception, so
        // retry is returned even when saving fails.
        runCatching {
            try {
                val byteArrayOutputStream = ByteArrayOutputStream()
                val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
                objectOutputStream.writeObject(crashHandlerInfo)
                val data = byteArrayOutputStream.toByteArray()
                // Base64.DEFAULT inserts line breaks, so the stored string spans several lines.
                val encodedObject = Base64.encode(data, Base64.DEFAULT)
                val value = String(encodedObject)
                val objectFile = CrashHandlerInfo::class.java.simpleName
                // defaultMMKV() may return null, in which case the safe call writes nothing.
                MMKV.defaultMMKV()?.encode(objectFile, value)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Retry makes WorkManager run the job again under its backoff policy, and that run reads
        // storage afresh.
        return Result.retry()
    }
}
