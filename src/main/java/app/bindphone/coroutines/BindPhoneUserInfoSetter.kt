/*
 * Writes the activity's current phoneInput text into a UserInfo's phoneNum and sets verifyPhoneNum
 * to true, as a (UserInfo) -> Unit function.
 */
package app.bindphone.coroutines

import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity

class BindPhoneUserInfoSetter(private val activity: BindPhoneActivity) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        user.phoneNum = activity.binding.phoneInput.text.toString()
        user.verifyPhoneNum = true
    }
}
