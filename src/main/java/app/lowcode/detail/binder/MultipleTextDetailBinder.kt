/*
 * Shows a multi-line text field on a detail screen: createView makes an LCDetailsMultipleTextView,
 * and bindView fills that view from an LCMultipleTextBean, copying the title as is and passing the
 * text through displayText.
 */
package app.lowcode.detail.binder

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.engine.detail.view.LCDetailsMultipleTextView
import app.lowcode.detail.DetailBinder
import app.ext.displayText as formatText

class MultipleTextDetailBinder : DetailBinder() {

    override fun createView(context: Context): View {
        return LCDetailsMultipleTextView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        // Both casts throw ClassCastException if bindView gets a view or bean of another type.
        val multipleTextDetail = view as LCDetailsMultipleTextView
        val textBean = bean as LCMultipleTextBean

        multipleTextDetail.title = textBean.title
        multipleTextDetail.text = formatText(textBean.text)
    }

}
