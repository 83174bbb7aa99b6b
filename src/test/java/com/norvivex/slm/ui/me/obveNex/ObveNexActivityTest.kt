/*
 * Exercises the account security screen against the server store. The mail and phone buttons lead
 * to the password check screen. A correct password starts the matching bind screen, whose
 * verification code the test reads from the store's record of codes sent. WeChat binding sets a
 * system property naming the WeChat user, starts the WeChat SDK and lets WXEntryActivity answer.
 * Results are checked both in UserInfoStore and in the store's user records. An @After method
 * clears the property so no later test runs with WeChat signed in.
 */
package com.norvivex.slm.ui.me.obveNex

import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.common.initializer.WeChatInitializer
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateActivity
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity
import com.norvivex.slm.ui.me.obveNex.weChat.BindWeChatErrorActivity
import com.norvivex.slm.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Account security: binding an e-mail address or changing the phone number after the password check (a wrong password
 * goes no further); binding and unbinding WeChat.
 */
class ObveNexActivityTest : AppTestBase() {

    /** The code the stand-in's mail gateway delivered to [target]. */
    private fun codeSentTo(target: String): String? =
        server()
            .store().lastCodeSentTo(target)

    /**
     * The flag picks the phone or mail button; either way the password check screen is built from
     * the intent the security screen started.
     */
    private fun passwordCheck(phone: Boolean = false): PasswordAuthenticateActivity {
        signIn()
        val security = Robolectric.buildActivity(ObveNexActivity::class.java).setup().get()
        (if (phone) security.binding.btnPhone else security.binding.btnMail).performClick()
        return Robolectric.buildActivity(PasswordAuthenticateActivity::class.java, nextStarted(security)).setup().get()
    }

    @Test
    fun bindingAMailAddressAfterThePasswordCheck() {
        val check = passwordCheck()
        // This is the same password bindWeChat uses by default for zhangsan, so the check passes.
        type(check, R.id.et_password, "Slm@123456")
        check.binding.btn.performClick()
        val bind = Robolectric.buildActivity(BindMailActivity::class.java, nextStarted(check)).setup().get()
        type(bind, R.id.et_mail, "san.zhang@example.com")
        bind.binding.tvGetVerificationCode.performClick()
        // The code is read only once the store has recorded one for this address; reading it
        // earlier would give null.
        waitFor { codeSentTo("san.zhang@example.com") != null }
        type(bind, R.id.et_verification_code, codeSentTo("san.zhang@example.com")!!)
        bind.binding.btn.performClick()
        // The bind screen finishing marks a successful bind; the toast and the stored e-mail are
        // checked after it.
        waitFor { bind.isFinishing }
        assertEquals(app.getString(R.string.activity_bind_mail_toast3), ShadowToast.getTextOfLatestToast())
        // The new address reaches the local user info as well as the server.
        assertEquals("san.zhang@example.com", UserInfoStore.instance.userInfo?.email)
    }

    @Test
    fun changingThePhoneNumberAfterThePasswordCheck() {
        val check = passwordCheck(phone = true)
        type(check, R.id.et_password, "Slm@123456")
        check.binding.btn.performClick()
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, nextStarted(check)).setup().get()
        // A new number, different from the signed-in user's, is bound in the same way as the mail
        // address.
        type(bind, R.id.et_phone, "13900000009")
        bind.binding.tvGetVerificationCode.performClick()
        waitFor { codeSentTo("13900000009") != null }
        type(bind, R.id.et_verification_code, codeSentTo("13900000009")!!)
        bind.binding.btn.performClick()
        waitFor { bind.isFinishing }
        // Only the local user info is checked here; the phone screen's toast is not.
        assertEquals("13900000009", UserInfoStore.instance.userInfo?.phoneNum)
    }

    @Test
    fun wrongPasswordOpensNoBindScreen() {
        // A password other than the account's, so the server rejects the check.
        val check = passwordCheck()
        type(check, R.id.et_password, "Wrong@1234")
        check.binding.btn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        // peek leaves the queue untouched; null means no bind screen was started.
        assertNull(shadowOf(check).peekNextStartedActivity())
        // The check screen stays open so the password can be typed again.
        assertFalse(check.isFinishing)
    }

    @After
    fun signOutOfWeChat() {
        // Clears the WeChat user set by bindWeChat so the next test starts with none.
        System.clearProperty("slm.wechat.openid")
    }

    /** Signs [account] in and taps the security screen's WeChat button with [openId] signed in to WeChat; WeChat answers. */
    private fun bindWeChat(openId: String, account: String = "zhangsan", password: String = "Slm@123456"): ObveNexActivity {
        // Set before the SDK starts and before the tap, so the WeChat answer names this openid.
        System.setProperty("slm.wechat.openid", openId)
        WeChatInitializer().create(app) // the WeChat SDK starts (as after the privacy consent) in this test's app
        signIn(account, password)
        val security = Robolectric.buildActivity(ObveNexActivity::class.java).setup().get()
        security.binding.btnWeChat.performClick()
        // The WeChat answer arrives through the entry activity built from the intent the security
        // screen started.
        Robolectric.buildActivity(WXEntryActivity::class.java, nextStarted(security)).setup()
        return security
    }

    @Test
    fun bindingWeChatThenUnbindingIt() {
        // zhangsan is the default account, whose record in the store is u1001.
        val security = bindWeChat("wx-openid-0101")
        waitFor { UserInfoStore.instance.userInfo?.weChatBind == true }
        // The server record now holds the openid WeChat answered with.
        assertEquals("wx-openid-0101", store.user("u1001").get("weChatOpenId").asString)
        // Once bound, the same button reads as remove binding, and tapping it again unbinds.
        assertEquals(app.getString(R.string.activity_accounts_and_security_btn_remove_binding), security.binding.btnWeChat.text.toString())
        // unbinding asks first
        security.binding.btnWeChat.performClick()
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Unbinding goes ahead only after the dialog's confirm button.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.dialog_tip_btn_confirm))!!.performClick()
        waitFor { UserInfoStore.instance.userInfo?.weChatBind == false }
        // Unbinding removes the property from the server record rather than leaving it empty.
        assertNull(store.user("u1001").get("weChatOpenId"))
    }

    @Test
    fun aWeChatBoundToAnotherAccountMovesOnlyWhenConfirmed() {
        // The openid is bound to u1001 before wangwu tries it, which makes the bind a conflict.
        store.user("u1001").addProperty("weChatOpenId", "wx-openid-0303")
        val security = bindWeChat("wx-openid-0303", "wangwu", "Admin@2024")
        // A conflict starts the error screen instead of binding.
        val conflict = Robolectric.buildActivity(BindWeChatErrorActivity::class.java, nextStarted(security)).setup().get()
        assertEquals("该微信已绑定其他账号", conflict.binding.tv.text.toString())
        conflict.binding.btnConfirm.performClick()
        waitFor { conflict.isFinishing }
        // Confirming moves the openid to wangwu's record (u1003) and removes it from u1001.
        assertEquals("wx-openid-0303", store.user("u1003").get("weChatOpenId").asString)
        assertNull(store.user("u1001").get("weChatOpenId"))
    }
}
