/*
 * Shows whether location, storage, camera and notification access is on for the app, each as an
 * open or closed label that the user can tap. initData reads the current grants into the labels
 * and attaches click handlers. The notification label opens the app's system settings page, and
 * onActivityResult rereads the notification state when that page returns under the same request
 * code.
 */
package com.norvivex.slm.ui.me.systemRightsManagement

import com.norvivex.slm.SLMApplication
import app.ext.getStringRes
import com.norvivex.slm.ui.me.systemRightsManagement.listeners.SystemRightsClickListener

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle

import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivitySystemRightsManagementBinding
import com.mitara.base.activity.BaseActivity

class SystemRightsManagementActivity : BaseActivity() {

    /**
     * Assigned in initData; because it is lateinit, any access before that throws.
     */
    lateinit var binding: ActivitySystemRightsManagementBinding

    private val viewModel by viewModels<SystemRightsManagementViewModel>()

    /**
     * The label text doubles as state: the notification click handler compares its label against
     * this string to decide whether to open settings.
     */
    val openStateText = getStringRes(R.string.activity_system_rights_management_state_open)
    val closeStateText = getStringRes(R.string.activity_system_rights_management_state_close)

    /**
     * Passed to startActivityForResult for the settings page and matched again in
     * onActivityResult, so only that return refreshes the notification label.
     */
    val settingsRequestCode = 10086

    override fun getLayoutResId(): Int = R.layout.activity_system_rights_management

    override fun initData(savedInstanceState: Bundle?) {
        // Binding must happen first, since every later step in this method reads or writes views
        // through it.
        binding = ActivitySystemRightsManagementBinding.bind(bindingRootView)
        val title = getStringRes(R.string.activity_system_rights_management_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title
        // Both location permissions must be granted for the open text; with only coarse location
        // granted, the label reads closed.
        binding.tvLocationState.text = getStateText(hasAllPermissions(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)))
        binding.tvPhotoState.text = getStateText(hasAllPermissions(listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)))
        binding.tvCameraState.text = getStateText(hasAllPermissions(listOf(Manifest.permission.CAMERA)))
        // Notification state comes from the app-level notification switch rather than a runtime
        // permission, so it is read through NotificationManagerCompat.
        binding.tvNewsState.text = getStateText(NotificationManagerCompat.from(SLMApplication.sApp).areNotificationsEnabled())
        // 定位
        binding.tvLocationState.setOnClickListener(
            SystemRightsClickListener(
                binding.tvLocationState,
                this,
                listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            )
        )
        // 存储(照片)
        binding.tvPhotoState.setOnClickListener(
            SystemRightsClickListener(
                binding.tvPhotoState,
                this,
                listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            )
        )
        // 摄像头
        binding.tvCameraState.setOnClickListener(
            SystemRightsClickListener(
                binding.tvCameraState,
                this,
                listOf(Manifest.permission.CAMERA)
            )
        )
        binding.tvCameraState.setOnClickListener(
            SystemRightsClickListener(
                binding.tvCameraState,
                this,
                listOf(Manifest.permission.CAMERA)
            )
        )
        // 通知
        binding.tvNewsState.setOnClickListener {
            // A tap on a label already showing the open text does nothing; otherwise the user is
            // sent to this app's details page in system settings.
            if (binding.tvNewsState.text != openStateText) {
                val intent = Intent()
                intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                intent.data = Uri.fromParts("package", packageName, null)
                startActivityForResult(intent, settingsRequestCode)
            }
        }
    }

    fun getStateText(isOk: Boolean): String {
        return if (isOk) openStateText else closeStateText
    }

    /**
     * Returns false at the first permission reported denied; an empty list yields true, so its
     * label would read open.
     */
    fun hasAllPermissions(permissions: List<String>): Boolean {
        for (s in permissions) {
            if (ContextCompat.checkSelfPermission(this, s) == PackageManager.PERMISSION_DENIED) {
                return false
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The notification label is refreshed when the settings screen (request code
        // settingsRequestCode) returns; it sets no result, so it comes back as RESULT_CANCELED.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            if (requestCode == settingsRequestCode) {
                // 通知
                binding.tvNewsState.text = getStateText(NotificationManagerCompat.from(SLMApplication.sApp).areNotificationsEnabled())
            }
        }
    }
}
