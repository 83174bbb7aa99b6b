/*
 * Click handler that opens UpdateCommonFormActivity for the list activity's current form
 * parameter, whichever view was clicked.
 */
package app.sylaria

import android.view.View
import com.norvivex.slm.ui.form.common.action.update.UpdateCommonFormActivity
import com.norvivex.slm.view.sylaRia.SylaRiaListActivity

internal class OpenFormClickListener(private val activity: SylaRiaListActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.startActivity(UpdateCommonFormActivity.createIntent(activity, activity.viewModel.formParameter))
    }
}
