/*
 * Renders a read-only location cell: createView builds one LCModeTextView styled from the
 * renderer's layoutMode and layoutParams, and bind fills it from an LCAddressBean. bind prefers
 * the full address line plus its desc, and otherwise concatenates province, city, district, street
 * and desc. Only a non-empty result gets the address icon with 6 dp padding.
 */
package app.lowcode.render.factory

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.toDisplayText
import app.support.outline.text.TextHelper
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import app.res.ids.CollectionUtils.setCompoundDrawableRes
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCAddressBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 定位（不可编辑）渲染器
 */
class AddressCellRenderer : BaseViewRenderer() {

    override fun createView(context: Context): View {
        val view = LCModeTextView(context).apply {
            layoutParams = this@AddressCellRenderer.layoutParams
            TextHelper.applyModeTextStyle(layoutMode, this, true)
            ellipsize = TextUtils.TruncateAt.END
            TextHelper.applyTextColor(layoutMode, context, this)
            textSize = layoutMode.textSize()
            typeface = layoutMode.typeface()
        }
        return view
    }

    override fun bind(view: View, item: EngineItem) {
        val tv = view as LCModeTextView
        val bean = item as LCAddressBean
        // 绑定值信息：优先使用 address，否则拼接省市区街道
        val addr = bean.addressBean
        // A non-null address wins even when the other parts are set. For example, address "No. 5
        // Road" with desc "Gate 2" shows "No. 5 RoadGate 2" with no separator, and province and
        // city are ignored.
        val text = if (addr?.address != null) {
            "${addr.address}${addr.desc ?: ""}"
        } else {
            // With a null addressBean, or with every part null, each append adds "", so text ends
            // up empty and takes the early return below.
            StringBuffer().apply {
                append(addr?.province ?: "")
                append(addr?.city ?: "")
                append(addr?.district ?: "")
                append(addr?.street ?: "")
                append(addr?.desc ?: "")
            }.toString()
        }
        //没有定位
        if (text.isEmpty()) {
            // Returns before the icon and padding are applied, so an empty location gets only
            // toDisplayText's result.
            tv.text = toDisplayText(text)
            return
        }

        // The icon and its 6 dp gap are set only when some location text exists.
        tv.setCompoundDrawableRes(R.drawable.icon_lc_address_list)
        tv.compoundDrawablePadding = dp(6)
        tv.text = toDisplayText(text)
    }

}
