/*
 * Builds an HCDetailsSingleBigImageView without the shared layout params and binds a single-image
 * bean to it. bindView sets the title and loads the bean's URL into the view's inner
 * ImageFilterView, giving R.drawable.icon_default_placeholder for both drawable arguments. It then
 * attaches a throttled click listener that passes the view and URL to BigImageLoader.
 */
package app.lowcode.view.item

import android.content.Context
import android.view.View
import androidx.constraintlayout.utils.widget.ImageFilterView
import app.detail.handlers.BigImageLoader
import app.ext.loadImage
import app.lowcode.view.base.BaseItemFactory
import app.ktx.core.view.setThrottledClickListener
import com.norvivex.slm.R
import com.norvivex.slm.bean.hardCode.details.HCDetailsSingleBigImageBean
import com.norvivex.slm.hardCode.details.view.HCDetailsSingleBigImageView
import com.mitara.lowcode.bean.LowCodeBean

class SingleBigImageItemFactory : BaseItemFactory<LowCodeBean, View>() {

    override fun createView(context: Context): View {
        return HCDetailsSingleBigImageView(context, null, 0)
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCDetailsSingleBigImageView
        item as HCDetailsSingleBigImageBean
        val bigImageView: HCDetailsSingleBigImageView = view
        bigImageView.setTitle(item.title)
        val imageUrl = item.url
        val image: ImageFilterView = bigImageView.vb.ivImage
        image.loadImage(imageUrl, R.drawable.icon_default_placeholder, R.drawable.icon_default_placeholder)
        image.setThrottledClickListener(action = BigImageLoader(bigImageView, imageUrl))
    }
}
