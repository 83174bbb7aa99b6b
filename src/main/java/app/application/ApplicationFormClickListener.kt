/*
 * Opens the app route of a clicked application form entry. The group id, code and URI-encoded name
 * are passed as query parameters. A click does nothing when the route or its URL scheme is missing
 * or empty.
 */
package app.application

import android.net.Uri
import android.view.View
import app.ext.openRoute
import com.norvivex.slm.bean.ApplicationFormBean

class ApplicationFormClickListener(
    private val item: ApplicationFormBean
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (item.appRoute != null && item.appRoute!!.urlScheme.isNullOrEmpty().not()) {
            view.context.openRoute(
                urlScheme = item.appRoute!!.urlScheme!!,
                paramsScheme = "?appId=${item.groupId}&pageCode=${item.code}&pageName=${Uri.encode(item.name)}"
            )
        }
    }

}
