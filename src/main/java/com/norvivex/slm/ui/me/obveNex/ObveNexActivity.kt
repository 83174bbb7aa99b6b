/*
 * Shows the stored phone, email and WeChat binding and lets the user change, bind or unbind each
 * one, or open password authentication. onResume writes each button's label from UserInfoStore,
 * and each click handler picks its action by comparing that label text, so the labels hold the
 * screen's state. Phone and email actions open PasswordAuthenticateActivity with a UiType. WeChat
 * actions show a loading dialog and observe a request made through the view model.
 */
package com.norvivex.slm.ui.me.obveNex

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.ext.getStringRes
import app.ext.requestLiveData
import app.ext.showTipDialog
import app.lowcode.cache.UserInfoStore
import app.wechat.WeChatLogin
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityObveNexBinding
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateActivity
import com.norvivex.slm.ui.user.authentication.AuthenticationActivity
import com.mitara.base.activity.BaseActivity

class ObveNexActivity : BaseActivity() {

    private val viewModel by viewModels<ObveNexViewModel>()

    override fun getLayoutResId(): Int = R.layout.activity_accounts_and_security
    lateinit var binding: ActivityObveNexBinding

    /**
     * Assigns binding, which onResume reads without a check, so this has to run before onResume.
     */
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityObveNexBinding.bind(bindingRootView)

        val title = getStringRes(R.string.activity_accounts_and_security_title)
        setToolbarVisible(true)
        toolbarTitle?.text = title

        // Branches on the label onResume wrote; any other text, such as the layout default when no
        // user info is stored, makes the click do nothing.
        binding.btnPhone.setOnClickListener {
            val content = binding.btnPhone.text.toString()
            when {
                content == getStringRes(R.string.activity_accounts_and_security_btn_change_phone) -> {
                    startPasswordAuthenticate(this, PasswordAuthenticateActivity.UiType.ChangePhone)
                }
                content == bindPhoneText -> {
                    startPasswordAuthenticate(this, PasswordAuthenticateActivity.UiType.BindPhone)
                }
            }
        }

        binding.btnMail.setOnClickListener {
            val content = binding.btnMail.text.toString()
            when {
                content == getStringRes(R.string.activity_accounts_and_security_btn_change_email) -> {
                    startPasswordAuthenticate(this, PasswordAuthenticateActivity.UiType.ChangeMail)
                }
                // Compares against the same generic to-bind label that all three buttons share.
                content == bindPhoneText -> {
                    startPasswordAuthenticate(this, PasswordAuthenticateActivity.UiType.BindMail)
                }
            }
        }

        binding.btnWeChat.setOnClickListener {
            val content = binding.btnWeChat.text.toString()
            when {
                content == getStringRes(R.string.activity_accounts_and_security_btn_remove_binding) -> {
                    // Unbinding starts only after the user confirms in the tip dialog.
                    showTipDialog(getStringRes(R.string.activity_accounts_and_security_dialog_remove_bind_wechat),
                        clickConfirm = {
                            // 解绑
                            showLoadingDialog()
                            requestLiveData { untieWeChatCoroutine(viewModel) }.observe(this, BindWeChatResultObserver(this))
                        }
                    )
                }
                content == bindPhoneText -> {
                    // A null or empty code from WeChat login ends the flow with no loading dialog
                    // and no request.
                    WeChatLogin.login(this) { code ->
                        if (!code.isNullOrEmpty()) {
                            showLoadingDialog()
                            requestLiveData { bindWeChatCoroutine(viewModel, code) }.observe(this, BindWeChatObserver(this))
                        }
                    }
                }
            }
        }

        binding.btnPassword.setOnClickListener {
            startActivity(Intent(this, AuthenticationActivity::class.java))
        }
    }

    /**
     * Read from resources on each access rather than cached; used for both setting the labels and
     * matching them.
     */
    val bindPhoneText get() = getStringRes(R.string.activity_accounts_and_security_btn_to_bind)

    override fun onResume() {
        super.onResume()
        // With no stored user info, returns early and leaves the texts and button labels
        // unchanged.
        val userInfo = UserInfoStore.getUserInfo() ?: return
        binding.tvPhone.text = userInfo.phoneNum
        binding.tvMail.text = userInfo.email
        binding.tvWeChat.text = userInfo.weChatName

        // Each label is either the change or unbind string or the shared to-bind string, matching
        // the click branches above.
        binding.btnPhone.text = if (userInfo.verifyPhoneNum)
            getStringRes(R.string.activity_accounts_and_security_btn_change_phone)
        else
            bindPhoneText
        binding.btnMail.text = if (userInfo.verifyEmail)
            getStringRes(R.string.activity_accounts_and_security_btn_change_email)
        else
            bindPhoneText
        binding.btnWeChat.text = if (userInfo.weChatBind)
            getStringRes(R.string.activity_accounts_and_security_btn_remove_binding)
        else
            bindPhoneText

    }

    companion object {
        @JvmStatic
        fun startPasswordAuthenticate(context: ObveNexActivity, type: PasswordAuthenticateActivity.UiType) {
            // Puts the enum constant's name under the "UIType" key as a String, so the receiving
            // activity must read that exact key.
            Intent(context, PasswordAuthenticateActivity::class.java).let {
                it.putExtra("UIType", type.name)
                context.startActivity(it)
            }
        }
    }
}
