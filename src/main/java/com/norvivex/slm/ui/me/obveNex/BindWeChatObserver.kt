/*
 * Reacts to the result of a WeChat bind request on ObveNexActivity. It first hides the loading
 * indicator. On a successful result it either stores and shows the bound WeChat name or opens
 * BindWeChatErrorActivity. On an unsuccessful result it may show the result message as a toast.
 */
package com.norvivex.slm.ui.me.obveNex

import android.content.Intent
import android.view.Gravity
import androidx.lifecycle.Observer
import app.config.AppConfig
import app.lowcode.cache.UserInfoStore
import app.ext.showToast
import app.ext.getStringRes
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.BindWeChat
import com.norvivex.slm.bean.vo.HttpResult
import com.norvivex.slm.ui.me.obveNex.weChat.BindWeChatErrorActivity

internal class BindWeChatObserver(private val activity: ObveNexActivity) : Observer<HttpResult<BindWeChat?>> {

    override fun onChanged(new: HttpResult<BindWeChat?>?) {
        with(activity) {
            dismissLoading()

            // A null emission throws here, so whatever posts to this observer must post non-null
            // results.
            if (new!!.isSuccessful()) {
                val bindWeChat = new.data

                // Successful results with null data change nothing beyond dismissing the loading
                // indicator.
                bindWeChat?.let {
                    if (bindWeChat.success) {
                        showToast(getStringRes(R.string.activity_accounts_and_security_bind_wechat_toast))

                        // The stored user info is updated before the on-screen row, so both show
                        // the same name afterwards.
                        UserInfoStore.updateUserInfo { userInfo ->
                            userInfo.weChatName = bindWeChat.name
                            userInfo.weChatBind = true
                        }

                        binding.wechatText.text = bindWeChat.name
                        binding.wechatButton.text = getStringRes(R.string.activity_accounts_and_security_btn_remove_binding)
                    } else {
                        // The whole BindWeChat travels under the "BindWeChat" key, and the
                        // receiving activity must read that same key.
                        Intent(activity, BindWeChatErrorActivity::class.java).apply {
                            putExtra("BindWeChat", bindWeChat)
                            startActivity(this)
                        }
                    }
                }
            } else {
                val msg = new.msg
                // The toast needs both the global switch and a non-empty message; otherwise the
                // failure is silent.
                if (AppConfig.isToastEnabled() && !msg.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, msg)
                }
            }
        }
    }

}
