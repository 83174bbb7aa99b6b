/*
 * Captures a hand-drawn signature and hands it to the view model for saving and upload. The
 * orientation button flips contentLayout between its start and end states, and the confirm button
 * reads the drawn bitmap. If the layout sits fully at its end state, the bitmap is turned -90
 * degrees first. The save call runs in the view model's coroutine scope, and the activity observes
 * the view model's result through SignatureResultObserver.
 */
package com.norvivex.slm.ui.signature

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.ext.showToast
import app.signature.save.saveAndUploadSignature
import app.signature.save.SignatureErrorHandler
import app.signature.save.SignatureResultObserver
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivitySignBinding
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SignatureActivity : BaseActivity() {

    lateinit var vb: ActivitySignBinding
    private val vm: SignatureViewModel by viewModels()
    override fun getLayoutResId() = R.layout.activity_sign
    override fun initData(savedInstanceState: Bundle?) {
        vb = ActivitySignBinding.bind(bindingRootView)
        showTitle(getString(R.string.view_signature_text))
        // Toggling orientation clears the pad first; progress at or below 0 moves to the end
        // state, and any other progress returns to the start.
        vb.ivOrientation.setOnClickListener {
            vb.signatureView.clear()
            if (vb.contentLayout.progress <= 0f) {
                vb.contentLayout.transitionToEnd()
            } else {
                vb.contentLayout.transitionToStart()
            }
        }
        vb.signatureView.setSignatureListener {
            // The listener's flag being true hides the hint text, while false shows it again.
            vb.textView6.text = if (it) "" else getString(R.string.view_signature_hint)
        }
        vm.result.observe(this, SignatureResultObserver(this))
        vb.fillReset.setOnClickListener {
            vb.signatureView.clear()
        }
        vb.fillSure.setOnClickListener {
            val bitmap = vb.signatureView.bitmap
            // A missing bitmap shows a toast and returns before the loading popup appears, so no
            // save is started.
            if (bitmap == null) {
                showToast(getString(R.string.activity_signature_save_hint))
                return@setOnClickListener
            }
            showLoadingPopup(getString(R.string.activity_signature_saving))
            var bm = vb.signatureView.bitmap!!
            // Only a progress of exactly 1f counts as the end state, so a layout caught
            // mid-transition saves the bitmap unrotated. For example, a 300x100 drawing comes out
            // 100x300.
            if (vb.contentLayout.progress == 1f) {
                // Rotate the signature by -90 degrees around its center
                val px = bm.width.toFloat() / 2
                val py = bm.height.toFloat() / 2
                val rotated = if (bm.width == 0 || bm.height == 0) {
                    null
                } else {
                    val matrix = Matrix()
                    matrix.setRotate(-90f, px, py)
                    Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, matrix, true)
                }
                bm = rotated!!
            }
            val viewModel = vm
            // The file name is fixed, so every save writes to the same path in the cache
            // directory.
            val filePath = cacheDir.path + "/signature.png"
            // Exceptions thrown by the save block go to SignatureErrorHandler, which is given this
            // view model.
            viewModel.viewModelScope.launch(
                SignatureErrorHandler(CoroutineExceptionHandler.Key, viewModel),
                block = { viewModel.saveAndUploadSignature(filePath, bm) }
            )
        }
    }

    companion object {
        const val defaultCode = 0

        /**
         * The input intent is passed through unchanged. Callers get the "resultUrl" extra only
         * when the result is RESULT_OK with a non-null intent, and null otherwise.
         */
        val signatureResultContract = object : ActivityResultContract<Intent, String?>() {

            override fun createIntent(context: Context, input: Intent): Intent = input

            override fun parseResult(resultCode: Int, intent: Intent?): String? {
                return if (resultCode == Activity.RESULT_OK && intent != null) {
                    intent.getStringExtra("resultUrl")
                } else {
                    null
                }
            }

        }
    }
}
