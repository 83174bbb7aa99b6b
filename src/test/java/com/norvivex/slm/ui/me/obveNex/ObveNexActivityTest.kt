package com.norvivex.slm.ui.me.obveNex

import app.lowcode.cache.UserInfoStore
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity
import com.norvivex.slm.ui.me.obveNex.passwordAuthenticate.PasswordAuthenticateActivity
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Account security: binding an e-mail address or changing the phone number after the password check; a wrong password goes no further. */
class ObveNexActivityTest : AppTestBase() {

    /** The code the stand-in's mail gateway delivered to [target]. */
    private fun codeSentTo(target: String): String? =
        server()
            .store().lastCodeSentTo(target)

    private fun passwordCheck(phone: Boolean = false): PasswordAuthenticateActivity {
        signIn()
        val security = Robolectric.buildActivity(ObveNexActivity::class.java).setup().get()
        (if (phone) security.binding.btnPhone else security.binding.btnMail).performClick()
        return Robolectric.buildActivity(PasswordAuthenticateActivity::class.java, nextStarted(security)).setup().get()
    }

    @Test
    fun bindingAMailAddressAfterThePasswordCheck() {
        val check = passwordCheck()
        check.binding.etPassword.setText("Slm@123456")
        check.binding.btn.performClick()
        val bind = Robolectric.buildActivity(BindMailActivity::class.java, nextStarted(check)).setup().get()
        bind.binding.etMail.setText("san.zhang@example.com")
        bind.binding.tvGetVerificationCode.performClick()
        waitFor { codeSentTo("san.zhang@example.com") != null }
        bind.binding.etVerificationCode.setText(codeSentTo("san.zhang@example.com"))
        bind.binding.btn.performClick()
        waitFor { bind.isFinishing }
        assertEquals(app.getString(R.string.activity_bind_mail_toast3), ShadowToast.getTextOfLatestToast())
        assertEquals("san.zhang@example.com", UserInfoStore.instance.userInfo?.email)
    }

    @Test
    fun changingThePhoneNumberAfterThePasswordCheck() {
        val check = passwordCheck(phone = true)
        check.binding.etPassword.setText("Slm@123456")
        check.binding.btn.performClick()
        val bind = Robolectric.buildActivity(BindPhoneActivity::class.java, nextStarted(check)).setup().get()
        bind.binding.etPhone.setText("13900000009")
        bind.binding.tvGetVerificationCode.performClick()
        waitFor { codeSentTo("13900000009") != null }
        bind.binding.etVerificationCode.setText(codeSentTo("13900000009"))
        bind.binding.btn.performClick()
        waitFor { bind.isFinishing }
        assertEquals("13900000009", UserInfoStore.instance.userInfo?.phoneNum)
    }

    @Test
    fun wrongPasswordOpensNoBindScreen() {
        val check = passwordCheck()
        check.binding.etPassword.setText("Wrong@1234")
        check.binding.btn.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "密码错误" }
        assertNull(shadowOf(check).peekNextStartedActivity())
        assertFalse(check.isFinishing)
    }
}
