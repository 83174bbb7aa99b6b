/*
 * Runs a file upload as WorkManager background work: it takes a path from the input data,
 * publishes percentage progress while the repository uploads, and returns either the result bean
 * or the error message as output.
 */
package com.norvivex.slm.worker.file

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.repository.UploadFileRepository

class UploadFileCoroutineWorker(
    context: Context,
    parameters: WorkerParameters
) : CoroutineWorker(context, parameters) {

    private val repository = UploadFileRepository()

    override suspend fun doWork(): Result {
        //上传文件到服务器
        val fileUrl = inputData.getString("FILE_URL")
        return try {
            val bean = repository.uploadFile(fileUrl, null) { _, _, percentage ->
                setProgressAsync(workDataOf("progress" to "$percentage%"))
            }
            Result.success(workDataOf("bean" to bean))
        } catch (t: Throwable) {
            Result.failure(workDataOf("message" to t.message))
        }
    }


}
