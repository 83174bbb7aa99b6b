/*
 * Shows the error message carried by the BindWeChat extra and offers two buttons. Cancel passes
 * the activity to BindWeChatCloseListener, and confirm passes it with the same BindWeChat object
 * to BindWeChatSubmitListener.
 */
package com.norvivex.slm.ui.me.obveNex.weChat

import app.ui.bindwechat.error.listeners.BindWeChatCloseListener
import app.ui.bindwechat.error.listeners.BindWeChatSubmitListener
import android.os.Bundle
import androidx.activity.viewModels
import com.norvivex.slm.R
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.databinding.ActivityBindWechatErrorBinding
import com.mitara.base.activity.BaseActivity

class BindWeChatErrorActivity : BaseActivity() {
    lateinit var binding: ActivityBindWechatErrorBinding
    private val layoutId = R.layout.activity_bind_wechat_error
    val viewModel by viewModels<BindWeChatErrorViewModel>()
    override fun getLayoutResId(): Int = layoutId
    override fun initData(savedInstanceState: Bundle?) {
        binding = ActivityBindWechatErrorBinding.bind(bindingRootView)
        showTitle(getString(R.string.activity_bind_wechat_error_title))

        // If the extra is missing, the text view shows nothing and the submit listener gets null.
        val bindWeChat = intent.getSerializableExtra("BindWeChat") as BindWeChat?
        binding.tv.text = bindWeChat?.errorMsg
        binding.btnCancel.setOnClickListener(BindWeChatCloseListener(this))
        binding.btnConfirm.setOnClickListener(BindWeChatSubmitListener(this, bindWeChat))
    }
}
