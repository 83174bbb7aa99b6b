/*
 * Checks the password rule's accepted and rejected cases through PasswordValidator.isValid, under
 * Robolectric with a plain Application so none of the app's own start-up code runs.
 */
package app.map.util

import android.app.Application
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The rule the first-login password change (ChangingOriginalPasswordDialog) checks new passwords with. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordValidatorTest {

    @Test
    fun mixedPasswordOfAllowedLengthPasses() {
        // Eight characters of letters and digits, and ten that also hold symbols, are both
        // accepted.
        assertTrue(PasswordValidator.isValid("abcd1234"))
        assertTrue(PasswordValidator.isValid("a1!b2@c3d4"))
    }

    @Test
    fun onlyOneKindOfCharacterOrWrongLengthFails() {
        // Eight letters, eight digits or eight symbols alone are each rejected, so a single kind
        // of character fails even at a length the other test accepts.
        assertFalse(PasswordValidator.isValid("abcdefgh"))
        assertFalse(PasswordValidator.isValid("12345678"))
        assertFalse(PasswordValidator.isValid("!@#$%*()"))
        // Four characters and 21 characters (8 + 8 + 5) both fail, so the allowed length lies
        // above 4 and below 21 by these cases.
        assertFalse(PasswordValidator.isValid("ab12"))
        assertFalse(PasswordValidator.isValid("abe0c7aaa803642ef48a3"))
    }
}
