/*
 * Handles a result from ActivityForResultDialog by running the password login again in the
 * activity's scope through launchWithLoading.
 */
package app.wechat.login.password

import android.content.Intent
import app.common.kit.ext.launchWithLoading
import com.norvivex.slm.ui.user.login.wechat.password.WeChatPasswordBindingAccountActivity
import com.mitara.base.dialog.ActivityForResultDialog

class LoginResultCallback(private val activity: WeChatPasswordBindingAccountActivity) : ActivityForResultDialog.ResultCallback {
    override fun onResult(data: Intent?) {
        // A null result intent starts no login at all.
        if (data != null) {
            activity.activityScope.launchWithLoading(activity) {
                // checkFirst is true here, while the new-password path passes false.
                activity. LoginCoroutine(true)
            }
        }
    }
}
