/*
 * Runs the launch screen. Before any layout work it drops a repeat launcher entry into a task that
 * is already running. It then registers a LaunchPolicyObserver on the view model's flag. A stored
 * "launch_policy" value of true sets that flag to true after a short delay. Otherwise a consent
 * dialog with tappable agreement links is shown: confirming sets the flag, and cancelling closes
 * the screen.
 */
package com.norvivex.slm.ui.launch

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import app.lowcode.cache.UserInfoStore
import app.launch.listener.LaunchPolicyObserver
import app.ui.span.setClickSpan as toClickSpan
import app.ui.span.setForegroundColor as toColorSpan
import app.ui.span.setBold as toTitleStyle
import app.ext.getColorCompat
import app.ext.showTipDialog as showConfirmDialog
import com.norvivex.slm.R
import com.norvivex.slm.ui.web.WebViewActivity
import com.mitara.base.activity.AbstractStatusBarActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LaunchActivity : AbstractStatusBarActivity() {
    val viewModel: LaunchViewModel by viewModels()

    companion object {
        // Passed as both the enter and exit animation resource, and 0 means no transition
        // animation.
        const val INITIAL_FLAG = 0
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        setTheme(R.style.Theme_SLMApplication)
        // Portrait is forced on every API level except 26, where the requested orientation is left
        // unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT //强制竖屏显示
        }

        // The theme is applied before super.onCreate so it is in place before the window and views
        // are built.
        super.onCreate(savedInstanceState)

        // 应用已在运行时从桌面图标再次进入，直接关闭本页
        with(intent) {
            if (null != this) {
                val isMainAction = action != null
                val hasLauncher = hasCategory(Intent.CATEGORY_LAUNCHER)
                val isRootIntent = Intent.ACTION_MAIN == action
                // This is true only for a MAIN/LAUNCHER intent arriving in a task that already has
                // another activity at its root. Example: the user taps the icon while the app is
                // open behind. Finishing at once, with no animation, brings the existing screen
                // back instead of restarting the flow.
                if (!isTaskRoot && isMainAction && hasLauncher && isRootIntent) {
                    overridePendingTransition(INITIAL_FLAG, INITIAL_FLAG)
                    finish()
                    return
                }
            }
        }

        setContentView(R.layout.activity_launch)
        // The flag has no initial value, so the observer is not called until one of the coroutines
        // below sets true.
        viewModel.flag.observe(this, LaunchPolicyObserver(this))

        // A missing key or a null MMKV instance counts as false, so a fresh install always takes
        // the dialog branch.
        if (MMKV.defaultMMKV()?.decodeBool("launch_policy") ?: false) {
            val model = viewModel
            // The delay is 0 ms when no user info is cached and 500 ms when a user is stored.
            val delayTime = if (UserInfoStore.userInfo == null) 0L else 500L
            // 延迟后更新启动状态
            model.viewModelScope.launch {
                delay(delayTime)
                model.mutableFlag.value = true
            }
        } else {
            val titleContent = SpannableStringBuilder()
                .append(
                    getString(R.string.activity_launch_protocol_text)
                        .toColorSpan(getColorCompat(R.color.dialog_text_color1))
                        .toTitleStyle()
                )
                .append("\n")
                .append("\n")
                .append(
                    getString(R.string.activity_launch_protocol_text1)
                        .toColorSpan(getColorCompat(R.color.dialog_text_color1))
                        .apply {
                            // A bold StyleSpan over the whole range 0..length.
                            setSpan(StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                )

            // Plain segments alternate with two tappable segments. Text3 opens the user licence
            // page and text5 opens the privacy policy page in WebViewActivity.
            val protocolContent = SpannableStringBuilder()
                .append(
                    getString(R.string.activity_launch_protocol_text2)
                        .toColorSpan(getColorCompat(R.color.dialog_text_color2))
                )
                .append(
                    getString(R.string.activity_launch_protocol_text3)
                        .toColorSpan(getColorCompat(R.color.dialog_fixed_text_color1))
                        .toClickSpan(null) {
                            startActivity(
                                WebViewActivity.createIntent(
                                    this@LaunchActivity,
                                    url = "http://public.example/user_license_5.0.html"
                                )
                            )
                        }
                )
                .append(
                    getString(R.string.activity_launch_protocol_text4)
                        .toColorSpan(getColorCompat(R.color.dialog_text_color2))
                )
                .append(
                    getString(R.string.activity_launch_protocol_text5)
                        .toColorSpan(getColorCompat(R.color.dialog_fixed_text_color1))
                        .toClickSpan(null) {
                            startActivity(
                                WebViewActivity.createIntent(
                                    this@LaunchActivity,
                                    url = "http://public.example/privacy_policy_5.0.html"
                                )
                            )
                        }
                )
                .append(
                    getString(R.string.activity_launch_protocol_text6)
                        .toColorSpan(getColorCompat(R.color.dialog_text_color2))
                )

            // Cancel closes the activity without ever setting the flag. Confirm sets it after 100
            // ms. Nothing in this method writes "launch_policy".
            showConfirmDialog(
                cancelText = getString(R.string.activity_launch_protocol_dialog_btn_cancel),
                confirmText = getString(R.string.activity_launch_protocol_dialog_btn_confirm),
                title = titleContent,
                content = protocolContent,
                clickCancel = { finish() },
                clickConfirm = {
                    val model = viewModel
                    // 延迟后更新启动状态
                    model.viewModelScope.launch {
                        delay(100L)
                        model.mutableFlag.value = true
                    }
                }
            )
        }
    }
}
