/*
 * Passes the owning screen's lifecycle events on to a scanner view and a scan-line animator,
 * pausing and resuming both together. On start, the camera permission is requested through the
 * hosting FragmentActivity, and the scanner's onStart runs only if the permission is granted.
 */
package com.norvivex.slm.ui.scanQRCode

import android.Manifest
import android.animation.ObjectAnimator
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util.requestRuntimePermissions
import app.res.ids.CollectionUtils.ViewUtils
import com.huawei.hms.hmsscankit.RemoteView

class ScanCodeLifecycleObserver(
    private val remoteView: RemoteView?,
    private val animator: ObjectAnimator,
    private val context: Context
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                animator.start()
                ViewUtils.findFragmentActivity(context)?.apply {
                    // If findFragmentActivity returns null, the permission request is skipped and
                    // the scanner is not started.
                    requestRuntimePermissions(listOf(Manifest.permission.CAMERA)) { isAllGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                        if (isAllGranted) {
                            runCatching { remoteView?.onStart(); }.onFailure { e->e.printStackTrace() }
                        } else {
                            // On denial a toast is shown and the scanner stays unstarted, while
                            // the animator started above keeps running.
                            ViewUtils.showToast("打开相机失败")
                        }
                    }
                }
            }

            Lifecycle.Event.ON_RESUME -> {
                animator.resume()
                remoteView?.onResume()
            }

            Lifecycle.Event.ON_PAUSE -> {
                animator.pause()
                remoteView?.onPause()
            }

            Lifecycle.Event.ON_STOP -> {
                // The animator is left as it is here because it was already paused at ON_PAUSE.
                remoteView?.onStop()
            }

            Lifecycle.Event.ON_DESTROY -> {
                animator.cancel()
                remoteView?.onDestroy()
            }

            else -> {}

        }
    }
}
