/*
 * Covers the forgotten-password flow across three screens. The phone typed on
 * ForgotPasswordActivity leads to VerificationCodeActivity. The code recorded by the test store
 * leads on to SetPasswordActivity, and that screen's save returns to log-in with a password_update
 * flag. The other tests check that an unregistered number gets no code, that a wrong code keeps
 * the verification screen, and that re-requesting a code after the countdown makes the earlier
 * code invalid. Each step's screen is built from the intent the previous one started.
 */
package com.norvivex.slm.ui.user.forgot

import android.content.Intent
import android.os.Looper
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import com.norvivex.slm.ui.user.upate.SetPasswordActivity
import com.norvivex.slm.ui.user.verification.VerificationCodeActivity
import app.verification.VerificationType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** A forgotten password: the account gets a code, the code is checked, a new password is set and logs in. */
class ForgotPasswordActivityTest : AppTestBase() {

    @Test
    fun resetByPhoneCodeSetsPasswordThatLogsIn() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        // The phone is typed into the field with id edit_text before Next is tapped.
        type(forgot, R.id.edit_text, "13800000003")
        forgot.binding.btnNext.performClick()
        val toCode = nextStarted(forgot)
        assertEquals(VerificationCodeActivity::class.java.name, toCode.component!!.className)

        val verification = Robolectric.buildActivity(VerificationCodeActivity::class.java, toCode).setup().get()
        // Typing the code alone moves on; no button is pressed before the next start is read.
        type(verification, R.id.et_code, store.lastCodeSentTo("13800000003")!!)
        val toSet = nextStarted(verification)
        assertEquals(SetPasswordActivity::class.java.name, toSet.component!!.className)

        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, toSet).setup().get()
        type(set, R.id.et_new_pwd, "Reset@2025")
        type(set, R.id.et_confirm_pwd, "Reset@2025")
        set.vb.btnSure.performClick()
        val toLogin: Intent = nextStarted(set)
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)
        // The log-in screen is told, through this extra, that it follows a password update.
        assertTrue(toLogin.getBooleanExtra("password_update", false))

        assertEquals(MainActivity::class.java.name, signIn("wangwu", "Reset@2025").component!!.className)
    }

    @Test
    fun unknownAccountGetsNoCodeAndWrongCodeStays() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        type(forgot, R.id.edit_text, "13900000009")
        forgot.binding.btnNext.performClick()
        // Waits for the server's answer, then checks the exact message and that no screen was
        // started.
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("该账号未注册", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(forgot).peekNextStartedActivity())

        // The verification screen is opened directly with the account and the forgot-by-phone
        // type, without going through the first screen.
        val intent = Intent(app, VerificationCodeActivity::class.java).putExtra("account", "13800000002")
            .putExtra("type", VerificationType.FORGOT_PASSWORD_PHONE)
        val verification = Robolectric.buildActivity(VerificationCodeActivity::class.java, intent).setup().get()
        type(verification, R.id.et_code, "000000")
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(verification).peekNextStartedActivity())
    }

    @Test
    fun codeAskedAgainAfterTheCountdownReplacesTheEarlierOne() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        type(forgot, R.id.edit_text, "13800000001")
        forgot.binding.btnNext.performClick()
        val verification = Robolectric.buildActivity(VerificationCodeActivity::class.java, nextStarted(forgot)).setup().get()
        val earlier = store.lastCodeSentTo("13800000001")
        // Advances the main looper clock by 30 s; the regain button must still be disabled, so the
        // countdown is longer than that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertFalse(verification.vb.tvRegain.isEnabled)
        // Another 31 s, 61 s in all, must re-enable it; the click then asks for a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        verification.vb.tvRegain.performClick()
        // Waits until the store holds a code different from the earlier one.
        waitFor { store.lastCodeSentTo("13800000001") != earlier }
        // Typing the earlier code must now be rejected.
        type(verification, R.id.et_code, earlier!!)
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertNull(shadowOf(verification).peekNextStartedActivity())
    }
}
