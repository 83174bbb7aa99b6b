/*
 * Drives a member picker field on DialogSelectView. bindView wires a click that opens the member
 * picker, whose callback writes the picked names as text and the List<Member> as the view's
 * otherValue. refreshItem submits that list as is under the bean's fieldName. dispatchEvent blocks
 * with a toast when a visible, required field is empty.
 */
package app.lowcode.select.choice

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import app.ext.getResString
import app.common.core.util.tools.ext.showMemberPicker
import app.search.select.BaseSearchItem
import app.config.AppConfig
import app.support.outline.text.TextHelper
import com.norvivex.slm.R
import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.hardCode.search.HCSearchMemberBean
import com.norvivex.slm.view.select.DialogSelectView
import com.mitara.lowcode.bean.LowCodeBean

internal class MemberItem : BaseSearchItem<LowCodeBean, View>() {

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        val viewSelect = view as DialogSelectView
        val beanSelect = item as HCSearchMemberBean
        val submitParams = HashMap<String, Any>()
        // The raw selection object, not an id, goes into submitParams; with nothing picked, the
        // bean's previous submitParams stay.
        if (!viewSelect.text.isNullOrEmpty() && viewSelect.otherValue != null) {
            submitParams[beanSelect.fieldName] = viewSelect.otherValue!!
        }
        if (submitParams.isNotEmpty()) {
            beanSelect.submitParams = submitParams
        }
        return beanSelect
    }

    override fun dispatchEvent(
        view: View, item: LowCodeBean, isClick: Boolean, eventId: String?, componentId: String?
    ): Boolean {
        val viewSelect = view as DialogSelectView
        val beanSelect = item as HCSearchMemberBean
        if (viewSelect.isVisible && beanSelect.required) {
            if (viewSelect.text.isNullOrEmpty()) {
                // The hint and title are joined with no separator; returning true intercepts the
                // event.
                val tips = getResString(R.string.please_choose) + beanSelect.title
                if (AppConfig.canShowToast()) {
                    if (!tips.isNullOrEmpty()) {
                        TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
                return true
            }
        }
        return false
    }

    override fun createView(context: Context): View {
        return DialogSelectView(context).apply {
            // Shares the base class LayoutParams instance.
            layoutParams = this@MemberItem.layoutParams
        }
    }

    override fun bindView(view: View, item: LowCodeBean) {
        val viewSelect = view as DialogSelectView
        val beanSelect = item as HCSearchMemberBean
        viewSelect.title = beanSelect.title
        viewSelect.editable = beanSelect.editable
        viewSelect.isVisible = beanSelect.visible
        // Single choice applies unless the bean allows multiple. The preselection prefers the
        // bean's valueMemberList, then the view's last pick, else an empty list, so the picker
        // always gets a non-null list.
        viewSelect.setOnClickBlock {
            it.context.showMemberPicker(
                singleChoice = !beanSelect.multipleChoice,
                maxSize = beanSelect.maxSize,
                selectedValue = (beanSelect.valueMemberList ?: viewSelect.otherValue ?: emptyList<Member>()) as List<Member>,
                valueCallback = { members ->
                    // Member names joined with a full-width comma
                    val builder = SpannableStringBuilder()
                    members.forEachIndexed { index, member ->
                        if (index != 0) {
                            // For members named A and B the text becomes "A，B"; no separator
                            // precedes the first name.
                            builder.append("，")
                        }
                        builder.append(MemberNameMapper(member))
                    }
                    viewSelect.setTextWithValue(builder, members)
                },
            )
        }
    }
}
