/*
 * Lets a user who signed in through WeChat bind that login to an existing account by entering an
 * account and password. The WeChatLoginInfo comes in as an intent extra and is kept on the view
 * model. From there it is either forwarded to the code-binding screen or used by passwordBind.
 * Tapping the button shows a loading popup and runs the bind in a coroutine, and results come back
 * through viewModel.state. Failures close the popup and show a toast only in debug builds.
 */
package com.norvivex.slm.ui.user.login.wechat.password

import android.content.Intent
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import androidx.activity.viewModels
import app.ext.getErrorMessage
import app.ext.getStringRes
import app.config.AppConfig
import app.support.outline.text.TextHelper
import app.common.core.ext.createLoadingPopup
import app.ktx.core.view.setDebounceClick
import app.wechat.login.password.WeChatPasswordBindingObserver
import com.norvivex.slm.R
import com.norvivex.slm.bean.WeChatLoginInfo
import com.norvivex.slm.databinding.ActivityWeChatPasswordBindingAccountBinding
import com.norvivex.slm.ui.user.login.wechat.code.WeChatCodeBindingAccountActivity
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class WeChatPasswordBindingAccountActivity : BaseActivity() {

    /**
     * Assigned at the start of initData from bindingRootView, so any access before initData
     * throws.
     */
    lateinit var binding: ActivityWeChatPasswordBindingAccountBinding

    override fun getLayoutResId(): Int = R.layout.activity_we_chat_password_binding_account

    val viewModel: WeChatPasswordBindingAccountViewModel by viewModels()

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityWeChatPasswordBindingAccountBinding.bind(bindingRootView)
        val title = getStringRes(R.string.activity_we_chat_password_binding_account_title)
        setToolbarVisible(true)
        titleView?.text = title
        // The key must match the one written when switching screens below. The nullable cast
        // stores null when the extra is missing instead of throwing.
        viewModel.weChatLoginInfo = intent.getSerializableExtra("WeChatLoginInfo") as WeChatLoginInfo?

        // 切换密码明文/密文显示
        binding.cbPasswordVisibility.setOnCheckedChangeListener { _, isChecked ->
            binding.etPassword.transformationMethod = if (isChecked) {
                HideReturnsTransformationMethod.getInstance()
            } else {
                PasswordTransformationMethod.getInstance()
            }
            // Moves the cursor to the end of the text, e.g. position 3 for "abc", or 0 when the
            // text is null.
            binding.etPassword.setSelection(binding.etPassword.text?.length ?: 0)
        }

        // 切换到验证码绑定方式
        binding.tvCut.setDebounceClick {
            val info = viewModel.weChatLoginInfo
            val intent = Intent(this, WeChatCodeBindingAccountActivity::class.java)
            intent.putExtra("WeChatLoginInfo", info)
            startActivity(intent)
            // Finishing replaces this screen with the code screen, so the two binding screens
            // never stack.
            finish()
        }

        // Each bind result is handled by WeChatPasswordBindingObserver: a conflict opens the conflict
        // page, a first login the change-password dialog, and success the main screen.
        viewModel.state.observe(this, WeChatPasswordBindingObserver(this))

        binding.btn.setDebounceClick {
            loginCoroutineScope {
                // Account and password are read at tap time and passed as typed, so empty fields
                // reach passwordBind as empty strings.
                viewModel.passwordBind(
                    binding.etAccount.text.toString(),
                    binding.etPassword.text.toString()
                )
            }
        }
    }

    /**
     * 启动协程加载 [block] 代码
     */
    private fun loginCoroutineScope(block: suspend CoroutineScope.() -> Unit) {
        // Runs only when the block throws. Then the dismissLoading after block() is skipped, so
        // this is the only place the popup closes on failure.
        val handler = CoroutineExceptionHandler { _, throwable ->
            dismissLoading()
            val errorMessage = throwable.getErrorMessage()
            if (AppConfig.isDebug() && errorMessage.isNotEmpty()) {
                TextHelper.showCustomToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMessage)
            }
        }
        val loadingText = getStringRes(R.string.loading_login)
        // Closes any popup still showing before its reference in popupView is replaced, so
        // a repeat tap never leaves an earlier popup open.
        dismissLoading()
        val popupView = createLoadingPopup(this, loadingText)
        popupView.show()
        this.popupView = popupView
        scope.launch(handler) {
            block()
            // Reached only when the block returns normally.
            dismissLoading()
        }
    }

}
