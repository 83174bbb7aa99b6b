/*
 * Creates an HCDetailsContainerView with the shared full-width params and binds a container bean's
 * title and child items to it. bindView casts both arguments, so it throws ClassCastException if
 * given any other view or bean type.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import app.lowcode.view.base.BaseItemFactory
import com.norvivex.slm.bean.hardCode.details.HCDetailsContainerBean
import com.norvivex.slm.hardCode.details.view.HCDetailsContainerView
import com.mitara.lowcode.bean.LowCodeBean

class ContainerItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsContainerView(context).apply {
            layoutParams = this@ContainerItemFactory.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsContainerView
        item as HCDetailsContainerBean
        view.title = item.title
        view.setItems(item.items)
    }
}
