/*
 * Builds a collapsible group section: a FormGroupView whose check box shows the title and whose
 * inner linear layout takes the child fields. onBind first sets up the header from the bean's
 * unfold flags, then renders the children into the layout through the engine when that engine is a
 * FormRenderer. The padding, prepare, handle and value hooks do no work.
 */
package app.form.builder.layout

import android.content.Context
import android.view.View
import app.lowcode.form.core.FormRenderer
import app.form.binding.FormItemDelegate
import app.form.action.GroupRuleHandler
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.engine.form.view.FormGroupView

/**
 * 分组
 */
class GroupViewBuilder : FormItemDelegate<FormGroupView, LCGroupBean>(GroupRuleHandler()) {

    override fun applyHorizontalPadding(view: FormGroupView) {

    }

    override fun prepare(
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

    override fun onCreateView(parent: Context): FormGroupView {
        return FormGroupView(parent)
    }

    override fun applyDataValue(
        view: FormGroupView,
        bean: LCGroupBean,
        value: MetadataDataValue?
    ) {

    }

    override fun onBind(view: FormGroupView, bean: LCGroupBean) {
        view.checkBox.text = bean.title
        val unfold = bean.unfold
        val defaultUnfold = bean.defaultUnfold
        // A group that cannot fold loses its check box header, and the box's right padding is
        // cleared.
        if (!unfold) {
            view.checkBox.setPadding(view.checkBox.paddingLeft, view.checkBox.paddingTop, 0, view.checkBox.paddingBottom)
            view.checkBox.visibility = View.GONE
        }
        // Only a foldable group that starts folded is changed here: unfold true with defaultUnfold
        // false unchecks the box and hides the content, while unfold true with defaultUnfold true
        // leaves both as they are.
        if (unfold && !defaultUnfold) {
            view.checkBox.isChecked = false
            // Content visibility follows the checked state, so it is GONE here.
            view.linearLayout.visibility = if (view.checkBox.isChecked) View.VISIBLE else View.GONE
        }

        engine?.let { engine ->
            if (engine is FormRenderer) {
                engine.renderBeans(view.linearLayout, bean.children)
            }
        }
    }


}
