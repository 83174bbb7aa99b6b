/*
 * Renders a sub-form field as a text line that shows the icon_sub_form drawable and the number of
 * entries in editValueMetadata. createView applies styling from layoutMode. bind adds the icon and
 * the count each time it runs.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.lowcode.render.base.BaseViewRenderer
import app.util.dp
import app.ui.common.ext.setCompoundDrawable
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 子表单字段渲染（仅对应 [LCSubFromBean]）
 *
 * - [createView]：创建展示控件并应用布局/样式
 * - [bind]：展示子表单条目数量
 */
class SubFormFieldFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LCModeTextView(context)
        view.layoutParams = layoutParams
        TextHelper.applyModeTextStyle(layoutMode, view, true)
        view.ellipsize = TextUtils.TruncateAt.END
        TextHelper.applyTextColor(layoutMode, context, view)
        view.textSize = layoutMode.textSize()
        view.typeface = layoutMode.typeface()
        return view
    }

    /** 展示子表单条目数量 */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        item as LCSubFromBean

        // The icon and its 4dp gap are set in bind rather than in createView, so they are applied
        // again on every bind.
        view.compoundDrawablePadding = 4.dp
        view.setCompoundDrawable(R.drawable.icon_sub_form)

        // Only the entries are counted, not their content: three entries show "3". A null
        // editValueMetadata shows "0" rather than placeholder text.
        view.text = "${item.editValueMetadata?.size ?: 0}"
    }
}
