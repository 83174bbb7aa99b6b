package lowcode.detail.render

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.lowcode.form.core.render.visibility.VisibilityRuleHandler
import viewbuild.engine.ViewBuildEngine
import viewbuild.engine.ViewDelegate
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * 所有字段类型的抽象父类
 * 此类将视图的创建、数据绑定、规则处理以及字段样式等公共逻辑进行统一封装
 *
 * @param V 视图类型，如 EditText, ImageView 等
 * @param T 字段数据模型类型
 */
abstract class FieldWidget<V : View, T : BaseLowCodeBean>(
    val actionActuator: VisibilityRuleHandler = VisibilityRuleHandler()
) : ViewDelegate<View, ViewBuildEngine.EngineItem>() {

    // 用于设置视图宽高的布局属性
    val layoutParams: LinearLayout.LayoutParams =
        LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

    /**
     * Visibility comes from item.visible before view() runs, so a subclass can still change it
     * afterwards.
     */
    override fun bind(view: View, item: ViewBuildEngine.EngineItem) {
        // This throws ClassCastException when the engine passes an item that is not a
        // BaseLowCodeBean.
        item as BaseLowCodeBean
        view.visibility = if (item.visible) View.VISIBLE else View.GONE
        // The V and T casts are unchecked because of erasure, so a type mismatch only shows up
        // inside bindView().
        bindView(view as V, item as T)
    }

    override fun prepare(
        view: View,
        item: ViewBuildEngine.EngineItem
    ): ViewBuildEngine.EngineItem {
        item as BaseLowCodeBean
        return item
    }

    override fun handle(
        view: View,
        item: ViewBuildEngine.EngineItem,
        sync: Boolean
    ): Boolean {
        item as BaseLowCodeBean
        return false
    }

    /**
     * 创建字段视图实例。
     * @param context 视图所在的上下文。
     * @return 新建的视图实例
     */
    override fun createView(context: Context): V {
        val view = createFieldView(context)
        // One LayoutParams instance is shared by every view this widget creates.
        view.layoutParams = layoutParams
        applyPadding(view)
        return view
    }

    /**
     * 为创建的视图应用统一的内边距（左右增加水平内边距，底部增加额外间距）。
     *
     * @param view 待处理的视图。
     */
    open fun applyPadding(view: V) {
        val horizontalPadding = view.context.resources.getDimension(R.dimen.form_view_padding_horizontal).toInt()
        // 底部额外增加的间距
        val additionalBottomPadding = view.context.resources.getDimension(R.dimen.details_top_bottom_space_min_height).toInt()
        // Padding is added to the view's existing padding, so applying it twice stacks the extra
        // space.
        view.setPadding(
            view.paddingStart + horizontalPadding,
            view.paddingTop,
            view.paddingEnd + horizontalPadding,
            view.paddingBottom + additionalBottomPadding
        )
    }

    /**
     * 子类实现此方法以真正创建对应的字段视图。
     *
     * @param context  视图所在的上下文。
     * @return 具体类型的字段视图。
     */
    abstract fun createFieldView(context: Context): V

    /**
     * 将数据模型绑定到视图上。
     *
     * @param view 目标被绑定的视图实例。
     * @param item 当前的数据模型信息。
     */
    abstract fun bindView(view: V, item: T)

    /** Called when the view leaves the screen; nothing by default. */
    open fun recycle(view: V) {}

    /** Called before the view is unbound from its item; nothing by default. */
    open fun unbindView(view: V) {}
}
