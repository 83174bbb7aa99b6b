/*
 * Changes the signed-in user's password through the authentication screen: it requests a code for
 * the prefilled phone, types the code recorded by the test store, and moves on to
 * SetPasswordActivity. The new password is then proved by a fresh sign-in. A second test checks
 * that an empty or wrong code leaves the screen where it is.
 */
package com.norvivex.slm.ui.user.authentication

import com.norvivex.slm.AppTestBase
import com.norvivex.slm.R
import com.norvivex.slm.ui.main.MainActivity
import com.norvivex.slm.ui.user.login.LoginActivity
import com.norvivex.slm.ui.user.upate.SetPasswordActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Changing the password of the logged-in user: a code to the bound phone, then the new password. */
class AuthenticationActivityTest : AppTestBase() {

    @Test
    fun codeToBoundPhoneThenNewPasswordLogsIn() {
        signIn()
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        // The account field is prefilled with the signed-in user's bound phone.
        assertEquals("13800000001", auth.vb.etAccount.text.toString())
        auth.vb.tvRegain.performClick()
        // lastCodeSentTo stays null until the store records a code for that phone, so the wait
        // ends once sending has happened.
        waitFor { store.lastCodeSentTo("13800000001") != null }
        type(auth, R.id.id_input, store.lastCodeSentTo("13800000001")!!)
        auth.vb.btnNext.performClick()
        val toSet = nextStarted(auth)
        assertEquals(SetPasswordActivity::class.java.name, toSet.component!!.className)

        val set = Robolectric.buildActivity(SetPasswordActivity::class.java, toSet).setup().get()
        type(set, R.id.et_new_pwd, "Change@2025")
        type(set, R.id.et_confirm_pwd, "Change@2025")
        set.vb.btnSure.performClick()
        // Saving sends the user back to the log-in screen; signing in again with the new password
        // must reach MainActivity.
        assertEquals(LoginActivity::class.java.name, nextStarted(set).component!!.className)
        assertEquals(MainActivity::class.java.name, signIn("zhangsan", "Change@2025").component!!.className)
    }

    @Test
    fun emptyOrWrongCodeKeepsTheScreen() {
        signIn("wangwu", "Admin@2024")
        val auth = Robolectric.buildActivity(AuthenticationActivity::class.java).setup().get()
        auth.vb.btnNext.performClick()
        // The empty-code check gives its toast at once, without waiting.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        type(auth, R.id.id_input, "000000")
        auth.vb.btnNext.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // After the wrong code, nothing has been started.
        assertNull(shadowOf(auth).peekNextStartedActivity())
    }
}
