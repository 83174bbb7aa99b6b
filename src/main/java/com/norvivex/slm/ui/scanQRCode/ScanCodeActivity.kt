/*
 * Runs a camera code scanner. initData builds a RemoteView limited to a box around the screen
 * centre, wires up the flash, result and gallery actions, and places the view in cameraLayout. A
 * ScanCodeLifecycleObserver passes lifecycle events on to the scanner and the scan-line animation.
 * Results reach a ScanResultObserver through the view model's scanResult. restartScan resumes
 * scanning after a delay.
 */
package com.norvivex.slm.ui.scanQRCode

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.viewModels
import app.ext.createTextView
import app.res.ids.CollectionUtils.ViewUtils
import app.scan.daq.actions.FlashLightClickListener
import app.scan.daq.actions.FlashLightVisibilityCallback
import app.scan.daq.actions.GalleryPickClickAction
import app.scan.daq.actions.ScanResultCallback
import app.scan.daq.actions.ScanResultObserver
import app.scan.daq.actions.ScanResumeRunnable
import com.huawei.hms.hmsscankit.RemoteView
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityScanCodeBinding
import com.mitara.base.activity.BaseActivity

class ScanCodeActivity : BaseActivity() {
    lateinit var viewBinding: ActivityScanCodeBinding

    @JvmField var remoteView: RemoteView? = null

    val viewModel: ScanCodeViewModel by viewModels()

    private val layoutId: Int = R.layout.activity_scan_code

    /**
     * Side of the square scan box in pixels, converted from 240dp once when the activity is
     * constructed.
     */
    private val scanBoxSize: Int = ViewUtils.dp(240)

    override fun getLayoutResId(): Int {
        return layoutId
    }

    override fun initData(savedInstanceState: Bundle?) {
        // An exception in any step below is caught and discarded, so every later step is skipped
        // without crashing the activity.
        runCatching {
            viewBinding = ActivityScanCodeBinding.bind(bindingRootView)
            showTitle(getString(R.string.activity_scan_qr_code_title))
            addRightView(createTextView(this, getString(R.string.activity_scan_qr_code_photo_album), GalleryPickClickAction(this)))
            viewModel.scanType = intent.getIntExtra("scan_main", 0)
            viewModel.lastContent = intent.getStringExtra("daq_id")
            // Scan box centred on screen, stretched 60dp up and down
            val rect = Rect().apply {
                // For a 1080×1920 px screen at 3x density, the box is 720 px and 60dp is 180 px,
                // giving left 180, right 900, top 600-180 = 420 and bottom 1320+180 = 1500.
                left = (ViewUtils.screenWidth(this@ScanCodeActivity) - scanBoxSize) / 2
                right = (ViewUtils.screenWidth(this@ScanCodeActivity) + scanBoxSize) / 2
                top = (ViewUtils.screenHeight(this@ScanCodeActivity) - scanBoxSize) / 2 - ViewUtils.dp(60)
                bottom = (ViewUtils.screenHeight(this@ScanCodeActivity) + scanBoxSize) / 2 + ViewUtils.dp(60)
            }
            val builder = RemoteView.Builder()
                .setContext(this)
                .setBoundingBox(rect)
                .setFormat(0)
            remoteView = builder.build()
            remoteView?.setOnLightVisibleCallback(FlashLightVisibilityCallback(this))

            viewBinding.flashLightButton.setOnClickListener(FlashLightClickListener(this))
            remoteView?.setOnResultCallback(ScanResultCallback(this))
            remoteView?.onCreate(savedInstanceState)

            // The camera view fills cameraLayout.
            viewBinding.cameraLayout.addView(remoteView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The scan line moves 200dp down over 2 seconds and then back, repeating without end.
            // The observer starts it on ON_START and cancels it on ON_DESTROY.
            val scanLineAnimator = ObjectAnimator.ofFloat(viewBinding.scanLine, "translationY", ViewUtils.dp(200).toFloat()).apply {
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.REVERSE
                duration = 2000
            }
            lifecycle.addObserver(ScanCodeLifecycleObserver(remoteView, scanLineAnimator, this))
            viewModel.scanResult.observe(this, ScanResultObserver(this))
        }
    }

    /**
     * Resumes the paused scanner after the default delay.
     */
    fun restartScan() = postDelayedAction(this)

    companion object {
        // The resume runnable is posted on the scanner view and runs after delayMillis, which
        // defaults to 1000 ms. If remoteView is null, nothing is scheduled.
        fun postDelayedAction(activity: ScanCodeActivity, delayMillis: Long = 1000) {
            activity.remoteView?.postDelayed(ScanResumeRunnable(activity), delayMillis)
        }
    }
}
