/*
 * Renders a member bean as one line of text. createView styles an LCModeTextView with ModeStyle
 * and ellipsizes it at the end. bindView sets its text from the bean's member list.
 */
package app.view.multitype

import android.content.Context
import android.text.TextUtils
import android.view.View
import app.ext.joinWith
import app.ext.toDisplayText as orDefault
import app.view.ModeRenderer
import app.view.ViewStyles.applyContextStyle
import app.view.ViewStyles.applyStyle
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.engine.multiType.view.LCModeTextView
import viewbuild.engine.ViewBuildEngine.EngineItem
import app.lowcode.dialog.input.MemberNameMapper

/**文本**/
internal class ModeTextViewRenderer : ModeRenderer(){

    public override fun createView(context: Context): View {
        val result = LCModeTextView(context)
        result.setLayoutParams(defaultLayoutParams)
        applyStyle(ModeStyle, result, true)
        // Text that does not fit is cut off at its end with an ellipsis.
        result.setEllipsize(TextUtils.TruncateAt.END)
        applyContextStyle(ModeStyle,context,result)
        result.setTextSize(ModeStyle.textSize())
        result.setTypeface(ModeStyle.typeface())
        return result
    }

    override fun bindView(view: View, item: EngineItem) {
        val textView = view as LCModeTextView
        val bean = item as LCMemberBean
        val memberList = bean.getValueMemberList()
        // A null member list yields a null name; otherwise names come from MemberNameMapper,
        // joined with a full-width semicolon.
        val displayName = if(null == memberList) null else memberList.joinWith("；", MemberNameMapper)
        // The null or joined name passes through toDisplayText, imported as orDefault. setText
        // runs on every bind, so a reused view does not keep a previous member's names.
        textView.setText(displayName.orDefault())
    }

}
