/*
 * When applied to a UserInfo, it reads the activity's etMail text at call time, stores it as email
 * and sets verifyEmail to true.
 */
package obveNex.mail

import com.norvivex.slm.bean.UserInfo
import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity

class UserEmailSetter(private val activity: BindMailActivity) : (UserInfo) -> Unit {
    override fun invoke(user: UserInfo) {
        user.email = activity.binding.etMail.text.toString()
        user.verifyEmail = true
    }
}
