/*
 * Shows a signature field read-only: the signature view gets the title and the image URL, and its
 * remove icon is hidden.
 */
package app.lowcode.detail.render

import android.content.Context
import com.norvivex.slm.bean.lowCode.LCSignBean
import com.norvivex.slm.view.signature.SignSelectView
import lowcode.detail.render.FieldWidget

class SignItemRenderer : FieldWidget<SignSelectView, LCSignBean>() {
    override fun createFieldView(context: Context): SignSelectView {
        return SignSelectView(context)
    }

    override fun bindView(view: SignSelectView, item: LCSignBean) {
        view.run {
            title = item.title
            signatureImageUrl = item.signUrl
            showRemoveIcon = false
            // showDetails is true only when there is no signature URL.
            showDetails = item.signUrl == null
        }
    }
}
