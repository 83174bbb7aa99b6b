/*
 * Renders a member field as a styled text line. createView prepares the LCModeTextView from
 * layoutMode, and bind joins the bound members into one string. The bound item must be an
 * LCMemberBean and the view must be the one from createView, or the casts throw.
 */
package app.lowcode.render.factory

import android.text.TextUtils
import android.view.View
import app.ext.joinWith as joinToText
import app.ext.toDisplayText
import app.lowcode.render.base.BaseViewRenderer
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 人员字段渲染（仅对应 [LCMemberBean]）
 *
 * - [createView]：创建并配置展示文本的 `LCModeTextView`
 * - [bind]：根据成员列表拼接展示文本（优先 name，为空取 positionName）
 */
class MemberFieldFactory : BaseViewRenderer() {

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

    /** 优先 name，为空取 positionName */
    override fun bind(view: View, item: EngineItem) {
        view as LCModeTextView
        item as LCMemberBean

        // Each member shows its name unless that name is null or blank, and then its positionName.
        // For example, a name of " " with positionName "Manager" yields "Manager". Entries are
        // separated by the full-width semicolon, and a null list hands null to toDisplayText.
        view.text = item.valueMemberList
            ?.joinToText("；") { it.name?.takeIf { it.isNotBlank() } ?: it.positionName }
            .toDisplayText()
    }
}
