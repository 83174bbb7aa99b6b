/*
 * Creates an HCDetailsLabelContainerView with the shared full-width params and copies the title,
 * label, label color and child items from its bean. bindView casts both arguments, so a mismatched
 * view or bean throws ClassCastException.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import app.lowcode.view.base.BaseItemFactory
import com.norvivex.slm.bean.hardCode.details.HCDetailsLabelContainerBean
import com.norvivex.slm.hardCode.details.view.HCDetailsLabelContainerView
import com.mitara.lowcode.bean.LowCodeBean

class LabelContainerItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsLabelContainerView(context).apply {
            layoutParams = this@LabelContainerItemFactory.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsLabelContainerView
        item as HCDetailsLabelContainerBean
        view.title = item.title
        view.label = item.label
        view.labelColor = item.labelColor
        view.setItems(item.items)
    }
}
