package app.password.reset.repo

import android.content.Intent
import com.norvivex.slm.ui.user.login.LoginActivity
import com.norvivex.slm.ui.user.upate.SetPasswordActivity

// Opens the login screen in a fresh task after the password was changed.
class LoginRedirect(private val activity: SetPasswordActivity): Runnable {
    override fun run() {
        activity.apply {
            val intent = Intent(this, LoginActivity::class.java)
            // CLEAR_TASK only takes effect together with NEW_TASK; together they drop every
            // activity in the task, so Back cannot return here.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("password_update", true)
            startActivity(intent)
            finish()
        }
    }
}
