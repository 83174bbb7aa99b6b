/*
 * Handles a form group field by handing validation, value collection and rendering to the child
 * layout inside an HCFormGroupView. bindView clears that layout, applies the title and fold state,
 * then gives it the bean's children and calls init. refreshItem later merges every child's
 * submitParams into the group bean. Both event methods forward showError and the two string args
 * unchanged to the child layout.
 */
package app.form.field.handler

import android.content.Context
import android.view.View
import app.lowcode.form.base.BaseFormFieldType
import app.ktx.common.view.setViewPadding
import app.ktx.common.view.setViewVisible
import com.norvivex.slm.bean.hardCode.from.BaseFormHardCodeBean
import com.norvivex.slm.bean.hardCode.from.HCFormGroupBean
import com.norvivex.slm.hardCode.form.view.HCFormGroupView
import com.mitara.lowcode.bean.LowCodeBean

class GroupFieldType : BaseFormFieldType<LowCodeBean, View>() {

    override fun dispatchEvent(view: View, item: LowCodeBean, showError: Boolean, arg1: String?, arg2: String?): Boolean {
        view as HCFormGroupView
        item as HCFormGroupBean

        return view.lowCodeHardChildLayout.invoke(showError, arg1, arg2)
    }

    override fun shouldDispatchEvent(view: View, item: LowCodeBean, showError: Boolean, arg1: String?, arg2: String?): Boolean {
        view as HCFormGroupView
        item as HCFormGroupBean
        // The child layout's check result is negated, so a false from check means this method
        // returns true.
        return !view.lowCodeHardChildLayout.check(showError, arg1, arg2)
    }

    override fun refreshItem(view: View, item: LowCodeBean): LowCodeBean {
        view as HCFormGroupView
        item as HCFormGroupBean
        val submitParams = HashMap<String, Any?>()
        // Children are merged in order with putAll, so a later child overwrites an earlier child's
        // value for the same key; a child with null submitParams adds nothing.
        view.lowCodeHardChildLayout.refreshItems<BaseFormHardCodeBean> { params, _, _ ->
            submitParams.putAll(params.submitParams ?: emptyMap())
        }
        // When no child yields params, the bean keeps whatever submitParams it already had.
        if (submitParams.isNotEmpty()) {
            item.submitParams = submitParams
        }
        return item
    }

    override fun createView(context: Context): View {
        return HCFormGroupView(context, null, 0)
    }

    override fun bindView(view: View, item: LowCodeBean) {
        view as HCFormGroupView
        item as HCFormGroupBean
        // The layout is cleared first so that children from an earlier bind are gone before the
        // new items are set and init runs.
        view.lowCodeHardChildLayout.removeAllViews()
        view.title = item.title
        val unfold = item.unfold
        val defaultUnfold = item.defaultUnfold
        // A group that cannot fold loses its title checkbox and that checkbox's right padding.
        if (!unfold) {
            view.viewBinding.cbTitle.setViewPadding(right = 0)
            view.viewBinding.cbTitle.setViewVisible(false)
        }
        // A foldable group whose defaultUnfold is false starts collapsed, with the checkbox
        // unchecked and the content layout gone.
        if (unfold && !defaultUnfold) {
            view.viewBinding.cbTitle.isChecked = false
            view.viewBinding.layoutLowCode.visibility = View.GONE
        }
        view.lowCodeHardChildLayout.items = item.children.orEmpty()
        view.lowCodeHardChildLayout.init()
    }
}
