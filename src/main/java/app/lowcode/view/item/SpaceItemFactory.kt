/*
 * Produces a blank full-width View used as vertical spacing. bindView converts the bean's
 * spaceHeightDp with dpToPx and sets the params back on the view, which makes Android lay it out
 * again with the new height.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.lowcode.view.base.BaseItemFactory
import app.util.dpToPx
import com.norvivex.slm.bean.hardCode.details.HCDetailsSpaceBean
import com.mitara.lowcode.bean.LowCodeBean

class SpaceItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return View(context).apply {
            layoutParams = this@SpaceItemFactory.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        item as HCDetailsSpaceBean
        val params: ViewGroup.LayoutParams = view.layoutParams
        params.height = dpToPx(item.spaceHeightDp)
        view.layoutParams = params
    }
}
