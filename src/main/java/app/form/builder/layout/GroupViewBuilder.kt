package app.form.builder.layout

import android.content.Context
import android.view.View
import app.lowcode.form.core.FormRenderer
import app.form.binding.FormItemDelegate
import app.form.action.GroupRuleHandler
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.engine.form.view.FormGroupView
import common.ext.applyPadding
import common.ext.visible

/**
 * 分组
 */
class GroupViewBuilder : FormItemDelegate<LCGroupBean, FormGroupView>(GroupRuleHandler()) {

    override fun applyHorizontalPadding(view: FormGroupView) {

    }

    override fun layoutParams(
        view: FormGroupView,
        bean: LCGroupBean
    ): LCGroupBean {
        return bean
    }

    override fun handle(
        view: FormGroupView,
        bean: LCGroupBean,
        required: Boolean
    ): Boolean {
        return false
    }

    override fun createView(parent: Context): FormGroupView {
        return FormGroupView(parent)
    }

    override fun bindValue(
        view: FormGroupView,
        bean: LCGroupBean,
        value: MetadataDataValue?
    ) {

    }

    override fun bindItem(view: FormGroupView, bean: LCGroupBean) {
        view.checkBox.text = bean.title
        val unfold = bean.unfold
        val defaultUnfold = bean.defaultUnfold
        // The group cannot fold, so the toggle is hidden and its right padding dropped.
        if (!unfold) {
            view.foldCheckBox.applyPadding(right = 0)
            view.foldCheckBox.visible(false)
        }
        // This is the only branch that sets the checked state; otherwise the toggle and content
        // keep their initial state.
        if (unfold && !defaultUnfold) {
            view.foldCheckBox.isChecked = true
            // Content visibility follows the checked state, so it is VISIBLE here.
            view.foldContent.visibility = if (view.foldCheckBox.isChecked) View.VISIBLE else View.GONE
        }

        engine?.let { engine ->
            if (engine is FormRenderer) {
                // Children go into the inner linearLayout, not directly into the group view.
                engine.renderBeans(view.linearLayout, bean.children)
            }
        }
    }


}
