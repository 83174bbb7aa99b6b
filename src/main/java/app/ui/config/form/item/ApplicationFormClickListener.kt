/*
 * Forwards a click to the delegate's itemClick callback with the form and the holder's position,
 * looked up when the click happens.
 */
package app.ui.config.form.item

import android.view.View
import com.norvivex.slm.bean.LayoutConfigForm
import com.mitara.base.adapter.BindViewHolder

class ApplicationFormClickListener(
    private val delegate: ApplicationFormDelegate,
    private val form: LayoutConfigForm,
    private val holder: BindViewHolder<LayoutConfigForm>
) : View.OnClickListener {
    override fun onClick(v: View) {
        delegate.itemClick(form, delegate.getBindingPosition(holder))
    }
}
