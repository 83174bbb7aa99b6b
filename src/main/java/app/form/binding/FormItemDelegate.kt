/*
 * Base view delegate for form items. createView asks the subclass for a view, gives it full-width,
 * wrap-content layout params and adds horizontal padding. bind sets visibility from the bean
 * before handing over to onBind. Each delegate holds a RuleActuator for rule actions and an
 * onChanged listener that notifyChanged calls.
 */
package app.form.binding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import viewbuild.engine.ViewDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * 表单项视图代理.
 */
abstract class FormItemDelegate<V : View, T : BaseLowCodeBean>(val actionActuator: RuleActuator<V, T>) : ViewDelegate<V, T>() {

    private object NoOpItemListener : (BaseLowCodeBean) -> Unit {
        override fun invoke(it: BaseLowCodeBean) {
            // no-op
        }
    }

    /**
     * The default listener does nothing, so notifyChanged works before a listener is assigned.
     */
    var onChanged: (BaseLowCodeBean) -> Unit = NoOpItemListener
    /**
     * One params instance is shared by every view this delegate creates.
     */
    val layoutParams: LinearLayout.LayoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    abstract fun onCreateView(context: Context): V
    fun notifyChanged(item: T) {
        onChanged.invoke(item)
    }

    abstract fun applyDataValue(view: V, item: T, dataValue: MetadataDataValue?)
    abstract fun onBind(view: V, item: T)

    override fun bind(view: V, item: T) {
        // Visibility is set before onBind, so a subclass can still change it there.
        view.visibility = if (item.visible) View.VISIBLE else View.GONE
        this.onBind(view, item)
    }

    override fun createView(context: Context): V {
        val view = onCreateView(context)
        view.layoutParams = this.layoutParams
        applyHorizontalPadding(view)
        return view
    }

    /**
     * 对视图应用水平的内边距.
     *
     * 子类视图可以复写该方法，使得表单所有的子视图水平内边距都应用新值.
     */
    open fun applyHorizontalPadding(view: V) {
        view.run {
            val horizontalPadding = context.resources.getDimension(R.dimen.form_view_padding_horizontal).toInt()
            // The dimension is added to the existing start and end padding. For example, with
            // existing padding 4 and a dimension of 16 the result is 20; calling this twice on one
            // view adds the dimension twice.
            setPadding(paddingStart + horizontalPadding, paddingTop, paddingEnd + horizontalPadding, paddingBottom)
        }
    }
}
