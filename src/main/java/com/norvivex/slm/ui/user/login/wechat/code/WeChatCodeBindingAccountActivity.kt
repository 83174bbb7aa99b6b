/*
 * Binds a WeChat login to a phone account through an SMS verification code. The WeChatLoginInfo
 * from the intent is stored on the view model, so the code-sending and submit coroutines and the
 * password-binding screen can use it. The main button works in two steps. The first press requests
 * a code and switches to the code-entry layout. The second press shows a loading dialog and starts
 * the binding submit, whose loginState result is handled by WeChatCodeResultObserver. Coroutine
 * failures go to the shared handler, which closes the loading dialog.
 */
package com.norvivex.slm.ui.user.login.wechat.code

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ext.getErrorMessage
import app.ext.getString
import app.config.AppConfig
import kotlinx.coroutines.launch
import app.ktx.core.view.setDebounceClick
import app.login.wechat.code.binding.SendCodeCountdownCoroutine
import app.login.wechat.code.binding.SubmitBindingCoroutine
import app.login.wechat.code.binding.WeChatCodeResultObserver
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.WeChatLoginInfo
import com.norvivex.slm.databinding.ActivityWeChatCodeBindingAccountBinding
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity
import com.mitara.base.activity.BaseActivity
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 微信验证码绑定账号
 */
class WeChatCodeBindingAccountActivity : BaseActivity() {

    lateinit var binding : ActivityWeChatCodeBindingAccountBinding

    // ViewModel
    val viewModel by viewModels<WeChatCodeBindingAccountViewModelViewModel>()

    override fun getLayoutResId() = R.layout.activity_we_chat_code_binding_account

    // 异常捕获
    val handler = CoroutineExceptionHandler { _, throwable ->
        dismissLoading()
        val errMsg = throwable.getErrorMessage()

        if (AppConfig.isDebug && errMsg.isNotEmpty()) {
            TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errMsg)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityWeChatCodeBindingAccountBinding.bind(bindingRootView)

        // 标题栏
        val title = R.string.activity_we_chat_code_binding_account_title.getString()
        initToolbar(true)
        toolbarTitle?.text = title

        // 获取值
        viewModel.wechatLoginInfo = intent.getSerializableExtra("WeChatLoginInfo") as WeChatLoginInfo?

        setClickListeners()
    }

    /**
     * 设置点击事件
     */
    private fun setClickListeners() {
        // 已有账号点击
        binding.tvCut.setDebounceClick {
            // 跳转到密码绑定的页面
            Intent(this, WeChatPasswordBindingAccountActivity::class.java).apply {
                putExtra("WeChatLoginInfo", viewModel.wechatLoginInfo)
            }.also { intent ->
                startActivity(intent)
            }

            // Finishing means back navigation from the password screen skips this one.
            finish()
        }

        // 获取验证码
        binding.tvGetVerificationCode.setDebounceClick {
            // 手机号为空时提示
            if (binding.etAccount.text.isNullOrEmpty()) {
                val tip = R.string.activity_login_et_phone.getString()
                // The empty-phone tip is shown only in debug builds; otherwise the tap does
                // nothing.
                if (AppConfig.isDebug && tip.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tip)
                }
            } else {
                // The helper is built with this activity and invoked with the launched coroutine's
                // scope, so it is cancelled together with activityScope.
                activityScope.launch { SendCodeCountdownCoroutine(this@WeChatCodeBindingAccountActivity)(this) }
            }

        }

        // 提交(下一步)
        viewModel.loginState.observe(this, WeChatCodeResultObserver(this))
        binding.btn.setDebounceClick {
            // A hidden linearLayout1 means the user is still on the phone-entry step.
            when (!binding.linearLayout1.isVisible) {
                true -> {
                    // 点击一次                 -   获取验证码
                    binding.tvGetVerificationCode.performClick()
                    // 界面变化
                    if (!binding.etAccount.text.isNullOrEmpty()) {
                        // The check repeats the empty-phone rule, so an empty number keeps the
                        // phone step visible after the code request is refused.
                        binding.linearLayout.isGone = true
                        binding.linearLayout1.isVisible = true
                        // Copies the entered number so the code step shows which phone the code
                        // went to.
                        binding.tvPhone.text = binding.etAccount.text.toString()
                    }
                }
                false -> {
                    // 提交绑定
                    showLoadingDialog()

                    // The handler is passed as context so a failed submit still closes the loading
                    // dialog.
                    activityScope.launch(context = handler) { SubmitBindingCoroutine(this@WeChatCodeBindingAccountActivity)(this) }
                }
            }
        }

    }

}
