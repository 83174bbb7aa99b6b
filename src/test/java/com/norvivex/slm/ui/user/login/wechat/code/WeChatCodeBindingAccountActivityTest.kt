package com.norvivex.slm.ui.user.login.wechat.code

import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.common.initializer.WeChatInitializer
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity
import com.norvivex.slm.wxapi.WXEntryActivity
import org.junit.After
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A WeChat no account has bound yet, bound by the account's phone and an SMS code. */
class WeChatCodeBindingAccountActivityTest : AppTestBase() {

    @After
    fun signOutOfWeChat() {
        System.clearProperty("slm.wechat.openid")
    }

    @Test
    fun weChatBindsAccountByPhoneCode() {
        System.setProperty("slm.wechat.openid", "wx-openid-0002")
        WeChatInitializer().create(app) // the WeChat SDK starts (as after the privacy consent) in this test's app
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.cbProtocol.isChecked = true
        login.binding.tvWechatLogin.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val byPassword = Robolectric.buildActivity(WeChatPasswordBindingAccountActivity::class.java, nextStarted(login)).setup().get()
        byPassword.binding.tvCut.performClick()

        val byCode = Robolectric.buildActivity(WeChatCodeBindingAccountActivity::class.java, nextStarted(byPassword)).setup().get()
        byCode.binding.btn.performClick()   // no phone yet: no code is sent and the phone panel stays
        assertTrue(byCode.binding.linearLayout.isVisible && !byCode.binding.linearLayout1.isVisible)
        Thread.sleep(500)
        type(byCode, R.id.et_account, "13800000001")
        byCode.binding.btn.performClick()
        waitFor { store.lastCodeSentTo("13800000001") != null }
        assertEquals("13800000001", byCode.binding.tvPhone.text.toString())
        type(byCode, R.id.edit_text_verification_code, store.lastCodeSentTo("13800000001")!!)
        Thread.sleep(500) // the button takes no second tap within 500 ms
        byCode.binding.btn.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(byCode).component!!.className)
        assertEquals("wx-openid-0002", store.user("u1001").get("weChatOpenId").asString)
    }
}
