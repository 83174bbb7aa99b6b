/*
 * Drives the set-password screen with four bad pairs of entries, checks that each is refused with
 * its own toast, and checks that no screen is started after any of them.
 */
package com.norvivex.slm.ui.user.upate

import android.os.Looper
import app.verification.VerificationType
import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The new password's rules, checked on the screen before anything is sent. */
class SetPasswordActivityTest : AppTestBase() {

    @Test
    fun emptyBadlyFormedAndMismatchedPasswordsAreRejected() {
        val intent = SetPasswordActivity.createIntent(app, "13800000001", "123456", VerificationType.FORGOT_PASSWORD_PHONE)
        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, intent).setup().get()
        // Types both fields, taps confirm and idles the main looper so that a toast posted by the
        // click is shown. It returns the newest toast's text, which could be left over from an
        // earlier call if this submit showed none.
        fun submit(password: String, again: String): String? {
            type(set, R.id.et_new_pwd, password)
            type(set, R.id.et_confirm_pwd, again)
            set.vb.btnSure.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowToast.getTextOfLatestToast()
        }
        // An empty first field is reported even though the second field is filled with a valid
        // password.
        assertEquals("请输入新密码", submit("", "Abc@12345"))
        assertEquals("请再次输入新密码", submit("Abc@12345", ""))
        // Both entries match here, so this refusal comes from the format alone: eight digits with
        // no letter or symbol.
        assertEquals("密码格式不正确", submit("12345678", "12345678"))
        assertEquals("两次输入的密码不一致", submit("Abc@12345", "Abc@54321"))
        // None of the four tries leaves a started activity behind.
        assertNull(shadowOf(set).peekNextStartedActivity())
    }
}
