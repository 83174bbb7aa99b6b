/*
 * Drives the log-in screen through its SMS-code mode and the first-log-in password change. It also
 * covers WeChat log-in, where tapping the WeChat button starts a request through the WeChat SDK.
 * Building WXEntryActivity from that request's intent delivers the answer, with the openid taken
 * from the slm.wechat.openid system property, which the @After method clears. An openid not yet
 * bound leads to binding by account and password, and once bound, the same openid logs straight
 * in. Binding an account that already holds another openid goes through
 * WeChatAccountConflictActivity, whose result is passed back by hand.
 */
package com.norvivex.slm.ui.user.login

import android.view.View
import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.common.initializer.WeChatInitializer
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.wechat.WeChatAccountConflictActivity
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity
import com.norvivex.slm.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Log-in by SMS code from the log-in screen's code mode; the first log-in's password change; log-in with WeChat (the
 * WeChat SDK stand-in) and binding it.
 */
class LoginActivityTest : AppTestBase() {

    /** Opens the log-in screen in code mode, asks a code for [phone] and waits until it is sent. */
    private fun codeMode(phone: String): LoginActivity {
        // tvLoginMode switches the screen to code mode before the phone is typed and a code is
        // requested.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvLoginMode.performClick()
        type(login, R.id.account_edit_text, phone)
        login.binding.tvGetVerificationCode.performClick()
        waitFor { store.lastCodeSentTo(phone) != null }
        // The protocol box is ticked after the code request; it needs to be ticked only before
        // logging in.
        login.binding.cbProtocol.isChecked = true
        return login
    }

    /** Taps the WeChat log-in as the WeChat user [openId]; WeChat answers the app's WXEntryActivity. */
    private fun weChatLogIn(openId: String): LoginActivity {
        // Set before the SDK starts, so the answer reports this openid.
        System.setProperty("slm.wechat.openid", openId)
        WeChatInitializer().create(app) // the WeChat SDK starts (as after the privacy consent) in this test's app
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.cbProtocol.isChecked = true
        login.binding.tvWechatLogin.performClick()
        // WeChat's request shows up as an activity started at app level; that intent then builds
        // WXEntryActivity, which takes the answer back to the app.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        return login
    }

    @After
    fun signOutOfWeChat() {
        // Cleared so the next test does not inherit this openid.
        System.clearProperty("slm.wechat.openid")
    }

    @Test
    fun smsCodeLogInOpensMainScreen() {
        val login = codeMode("13800000001")
        // third_edit_text is the code field in code mode.
        type(login, R.id.third_edit_text, store.lastCodeSentTo("13800000001")!!)
        login.binding.btnLogin.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        // The signed-in account is read from UserInfoStore after the main screen starts.
        assertEquals("zhangsan", UserInfoStore.instance.userInfo?.account)
    }

    @Test
    fun badlyFormedPhoneGetsNoCode() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.binding.tvLoginMode.performClick()
        // Seven digits, too short to be a phone number, so the app refuses to request a code.
        type(login, R.id.account_edit_text, "1392222")
        login.binding.tvGetVerificationCode.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        assertNull(store.lastCodeSentTo("1392222"))
    }

    @Test
    fun wrongSmsCodeShowsServerMessageAndStays() {
        val login = codeMode("13800000003")
        // Picks whichever of two codes differs from the one sent, so the typed code is always
        // wrong.
        type(login, R.id.third_edit_text, if (store.lastCodeSentTo("13800000003") == "000000") "111111" else "000000")
        login.binding.btnLogin.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun firstLogInChangesTheInitialPasswordThenLogsIn() {
        val login = logIn("lisi", "Slm@654321")
        // The first log-in with the initial password raises a dialog, recognised by its
        // old-password field.
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.old_password_edit_text) != null }
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        dialog.findViewById<View>(R.id.tv_get_verification_code).performClick()
        waitFor { store.lastCodeSentTo("lisi") != null }
        // The code just sent goes into the field with id old_password_edit_text.
        type(dialog, R.id.old_password_edit_text, store.lastCodeSentTo("lisi")!!)
        type(dialog, R.id.new_password_edit_text, "Lisi@2025")
        type(dialog, R.id.confirm_password_edit_text, "Lisi@2025")
        dialog.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(login).component!!.className)
        // The store now holds the new password for the account.
        assertEquals("Lisi@2025", store.userByAccount("lisi")!!.get("password").asString)
    }

    @Test
    fun weChatLogInBindsAccountByPasswordThenLogsStraightIn() {
        val login = weChatLogIn("wx-openid-0001")
        val toBind = nextStarted(login)
        assertEquals(WeChatPasswordBindingAccountActivity::class.java.name, toBind.component!!.className)
        val bind = Robolectric.buildActivity(WeChatPasswordBindingAccountActivity::class.java, toBind).setup().get()
        type(bind, R.id.et_account, "zhangsan")
        type(bind, R.id.et_password, "Slm@123456")
        bind.binding.btn.performClick()
        assertEquals(MainActivity::class.java.name, nextStarted(bind).component!!.className)

        // A second WeChat log-in with the same openid skips binding and opens the main screen.
        assertEquals(MainActivity::class.java.name, nextStarted(weChatLogIn("wx-openid-0001")).component!!.className)
        assertEquals("zhangsan", UserInfoStore.instance.userInfo?.account)
    }

    @Test
    fun bindingAnAccountWithAnotherWeChatAsksBeforeReplacingIt() {
        // The account is bound to another openid first, so binding it to a new one causes a
        // conflict.
        store.user("u1003").addProperty("weChatOpenId", "wx-openid-old")
        val login = weChatLogIn("wx-openid-new")
        val bind = Robolectric.buildActivity(WeChatPasswordBindingAccountActivity::class.java, nextStarted(login)).setup().get()
        type(bind, R.id.et_account, "wangwu")
        type(bind, R.id.et_password, "Admin@2024")
        bind.binding.btn.performClick()
        val toConflict = nextStarted(bind)
        assertEquals(WeChatAccountConflictActivity::class.java.name, toConflict.component!!.className)

        val conflict = Robolectric.buildActivity(WeChatAccountConflictActivity::class.java, toConflict).setup().get()
        // The prompt text is checked exactly.
        assertEquals("是否改为绑定微信微信用户-new？", conflict.binding.tv1.text.toString())
        conflict.binding.btnConfirm.performClick()
        // The two activities were built separately and are not linked, so the conflict screen's
        // result is delivered to the binding screen by hand.
        shadowOf(bind).receiveResult(toConflict, shadowOf(conflict).resultCode, shadowOf(conflict).resultIntent)
        assertEquals(MainActivity::class.java.name, nextStarted(bind).component!!.className)
        // Confirming replaced the account's stored openid with the new one.
        assertEquals("wx-openid-new", store.user("u1003").get("weChatOpenId").asString)
    }
}
