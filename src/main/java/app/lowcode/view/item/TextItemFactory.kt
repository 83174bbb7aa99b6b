/*
 * Builds an HCDetailsTextView without the shared layout params and renders a text bean into it.
 * bindView sets the title and copies each bean item's name and color into a new LCDetailsTextItem
 * list sized to match. It then passes that list to renderItems with false as the first argument.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import app.lowcode.view.base.BaseItemFactory
import com.norvivex.slm.bean.LCDetailsTextItem
import com.norvivex.slm.bean.hardCode.details.HCDetailsTextBean
import com.norvivex.slm.hardCode.details.view.HCDetailsTextView
import com.mitara.lowcode.bean.LowCodeBean

class TextItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsTextView(context, null, 0)
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsTextView
        item as HCDetailsTextBean
        val textView: HCDetailsTextView = view
        textView.title = item.title
        val items = item.items
        val mapped = ArrayList<LCDetailsTextItem>(items.size)
        for (textItem in items) {
            mapped.add(LCDetailsTextItem(textItem.name, textItem.color))
        }
        textView.renderItems(false, mapped)
    }
}
