/*
 * Builds a grid container for the form: a vertical LinearLayout that fills the parent's width and
 * wraps its height, with rules handled by GridRuleHandler. The grid holds no value of its own, so
 * the padding, prepare, handle and value hooks do no work, and binding only renders the bean's
 * children into it.
 */
package app.form.builder.layout

import android.content.Context
import android.widget.LinearLayout
import app.lowcode.form.core.FormRenderer
import app.form.binding.FormItemDelegate
import app.form.action.GridRuleHandler
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.LCGridBean

class GridViewBuilder :
    FormItemDelegate<LinearLayout, LCGridBean>(GridRuleHandler()) {

    override fun applyHorizontalPadding(view: LinearLayout) {

    }

    override fun prepare(view: LinearLayout, bean: LCGridBean): LCGridBean {
        return bean
    }

    override fun handle(view: LinearLayout, bean: LCGridBean, required: Boolean): Boolean {
        return false
    }

    override fun onCreateView(parent: Context): LinearLayout {
        return LinearLayout(parent).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun applyDataValue(view: LinearLayout, bean: LCGridBean, value: MetadataDataValue?) {

    }

    override fun onBind(view: LinearLayout, bean: LCGridBean) {
        // Children are rendered only when an engine is set and it is a FormRenderer; otherwise the
        // grid stays empty.
        engine?.let { engine ->
            if (engine is FormRenderer) {
                engine.renderBeans(view, bean.children)
            }
        }
    }


}
