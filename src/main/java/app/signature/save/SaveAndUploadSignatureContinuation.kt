/*
 * Writes a signature bitmap to a PNG file on the IO dispatcher, uploads that file, and publishes
 * the uploaded URL to the view model's mutableResult. If the save fails, it publishes null
 * instead. SaveAndUploadSignatureContinuation wraps this call in a suspend block taking a
 * CoroutineScope, the shape a launch block has.
 */
package app.signature.save

import android.graphics.Bitmap
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ImageUtils
import com.norvivex.slm.bean.FileBean
import com.norvivex.slm.ui.signature.SignatureViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun SignatureViewModel.saveAndUploadSignature(filePath: String, bitmap: Bitmap) {
    val saveSuccessful = withContext(Dispatchers.IO) {
        // Save bitmap to local file
        ImageUtils.save(bitmap, FileUtils.getFileByPath(filePath), Bitmap.CompressFormat.PNG, 100, false)
    }
    // When the save fails, the upload is skipped, and observers see null rather than a URL.
    if (!saveSuccessful) {
        mutableResult.value = null
        return
    }
    // Upload the saved file
    val fileVm: FileBean = saver.uploadFile(filePath, null, SaveSuccessFunction)
    mutableResult.value = fileVm.url
}

/**
 * The launch block that runs [saveAndUploadSignature]; completion is not used.
 */
class SaveAndUploadSignatureContinuation(
    private val viewModel: SignatureViewModel,
    private val filePath: String,
    private val bitmap: Bitmap,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.saveAndUploadSignature(filePath, bitmap)
}
