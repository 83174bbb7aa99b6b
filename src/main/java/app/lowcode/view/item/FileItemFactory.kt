/*
 * Creates an HCDetailsFileView with the shared full-width params and binds a file bean's title and
 * file list to it. The unchecked casts in bindView throw ClassCastException for any other view or
 * bean type.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import app.lowcode.view.base.BaseItemFactory
import com.norvivex.slm.bean.hardCode.details.HCDetailsFileBean
import com.norvivex.slm.hardCode.details.view.HCDetailsFileView
import com.mitara.lowcode.bean.LowCodeBean

class FileItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsFileView(context).apply {
            layoutParams = this@FileItemFactory.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsFileView
        item as HCDetailsFileBean
        view.title = item.title
        view.bindFiles(item.fileList)
    }
}
