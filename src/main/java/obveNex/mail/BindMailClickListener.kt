/*
 * Turns any view click into BindMailActivity.bindMail on the held activity, ignoring the clicked
 * view.
 */
package obveNex.mail

import android.view.View

import com.norvivex.slm.ui.me.obveNex.mail.BindMailActivity

class BindMailClickListener(private val activity: BindMailActivity) :
    (View) -> Unit {
    override fun invoke(view: View) {
        BindMailActivity.bindMail(activity)
    }
}
