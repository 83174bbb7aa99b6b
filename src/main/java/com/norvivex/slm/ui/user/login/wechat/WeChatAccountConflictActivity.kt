/*
 * Shows a confirmation screen for an account that conflicts with a WeChat binding, and reports the
 * user's choice back to the screen that started it. initData builds the binding first, then fills
 * the two prompts from the "account" and "weChat" intent extras, then wires the buttons. Cancel
 * closes the screen with no result set, and confirm returns RESULT_OK.
 */
package com.norvivex.slm.ui.user.login.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.ext.getString
import com.norvivex.slm.R
import com.norvivex.slm.databinding.ActivityWeChatAccountConflictBinding
import com.mitara.base.activity.BaseActivity

/**
 * 微信、绑定账号冲突
 */
class WeChatAccountConflictActivity : BaseActivity() {

    /**
     * Assigned in initData; reading it before then throws.
     */
    lateinit var binding : ActivityWeChatAccountConflictBinding

    override fun getLayoutResId() = R.layout.activity_we_chat_account_conflict

    override fun initData(savedInstanceState: Bundle?) {
        // Must run before the prompt builders, which write into binding views.
        binding = ActivityWeChatAccountConflictBinding.bind(bindingRootView)

        // 标题栏
        val title = R.string.activity_we_chat_account_conflict_title.getString()
        initToolbar(true)
        toolbarTitle?.text = title

        // 账号互相绑定提示
        initFirstAccountText( intent.getStringExtra("account") )
        initSecondAccountText( intent.getStringExtra("weChat") )

        // 设置点击事件
        setClickListeners()
    }

    /**
     * 账号互相绑定提示
     */
    private fun initFirstAccountText( account : String? ) {
        // Builds the prompt as text_1 + account + text_2. A missing extra is appended as the
        // literal text null.
        StringBuffer().apply {
            append(R.string.activity_we_chat_account_conflict_text_1.getString())
            append(account)
            append(R.string.activity_we_chat_account_conflict_text_2.getString())
        }.toString().also { str ->
            binding.tv.text = str
        }
    }

    /**
     * 账号互相绑定提示
     */
    private fun initSecondAccountText( account : String? ) {
        StringBuffer().apply {
            append(R.string.activity_we_chat_account_conflict_text_3.getString())
            append(account)
            // The full-width question mark is appended directly rather than taken from a string
            // resource.
            append("？")
        }.toString().also { str ->
            binding.tv1.text = str
        }
    }

    /**
     * 设置点击事件
     */
    private fun setClickListeners() {
        // 取消
        binding.btnCancel.setOnClickListener {
            // No result is set, so the caller receives the default RESULT_CANCELED.
            finish()
        }

        // 二次确认
        binding.btnConfirm.setOnClickListener {
            // The empty Intent carries no extras, so the caller can only act on the result code.
            Intent().apply {
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
            finish()
        }
    }

}
