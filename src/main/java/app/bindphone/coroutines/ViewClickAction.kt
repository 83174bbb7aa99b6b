/*
 * Acts as a click listener that ignores which view was clicked and runs the activity's bindPhone
 * extension.
 */
package app.bindphone.coroutines

import android.view.View
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity
import com.norvivex.slm.ui.me.obveNex.phone.BindPhoneActivity.Companion.bindPhone

class ViewClickAction(
    private val activity: BindPhoneActivity,
): (View) -> Unit {

    override fun invoke(view: View) {
        activity.bindPhone()
    }

}
