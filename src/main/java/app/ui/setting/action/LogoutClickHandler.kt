package app.ui.setting.action

import android.view.View
import app.ext.requestLiveData
import com.norvivex.slm.ui.me.setting.SettingActivity

class LogoutClickHandler(
    private val activity: SettingActivity,
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.showLoadingDialog()
        val viewModel = activity.viewModel
        // Observed with the activity as lifecycle owner, so SettingLogoutObserver stops getting updates
        // once it is destroyed.
        requestLiveData { viewModel.repository.logout() }
            .observe(activity, SettingLogoutObserver(activity))
    }
}
