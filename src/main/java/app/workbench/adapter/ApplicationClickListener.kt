/*
 * Opens a form's app route on click, with appId, form code and URL-encoded name as the query; a
 * form with a null or empty scheme is ignored.
 */
package app.workbench.adapter

import android.net.Uri
import android.view.View
import app.ext.openRoute
import com.norvivex.slm.bean.LayoutConfigForm

class ApplicationClickListener(private val form: LayoutConfigForm) : View.OnClickListener{
    override fun onClick(view: View) {
        if(form.appRoute?.urlScheme.isNullOrEmpty())return
        view.context.openRoute(form.appRoute?.urlScheme!!,
            StringBuffer().run {
                append("?appId="+ form.appId)
                append("&pageCode="+ form.formCode)
                append("&pageName="+ Uri.encode(form.name))
                toString()
            })
    }
}
