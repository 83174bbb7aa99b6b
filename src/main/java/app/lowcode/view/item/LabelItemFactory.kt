/*
 * Creates an HCDetailsLabelView with the shared full-width params and binds a label bean's title
 * and items to it. The casts in bindView throw ClassCastException for any other view or bean type.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import app.lowcode.view.base.BaseItemFactory
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelBean
import com.norvivex.slm.hardCode.details.view.HCDetailsLabelView
import com.mitara.lowcode.bean.LowCodeBean

class LabelItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsLabelView(context).apply {
            layoutParams = this@LabelItemFactory.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsLabelView
        item as HCDetailsLabelBean
        view.title = item.title
        view.setItems(item.items)
    }
}
