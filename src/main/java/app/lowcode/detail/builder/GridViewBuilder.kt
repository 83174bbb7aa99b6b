package app.lowcode.detail.builder

import app.ext.enableLayoutTransition
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import app.res.ids.CollectionUtils.ViewUtils
import app.lowcode.form.core.FormRenderer
import lowcode.detail.render.FieldWidget
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGridBean

/**
 * 栅格布局视图构建器
 * 
 * 功能说明：
 * - 使用 LinearLayout 承载子字段视图
 * - 通过渲染引擎（FormRenderer）渲染子 Bean
 * 
 * 设计原理：
 * - 与 GroupCardViewBuilder 类似，也是容器视图
 */
class GridViewBuilder : FieldWidget<View, BaseLowCodeBean>() {
    
    /**
     * 创建容器视图
     * 
     * 创建一个垂直方向的线性布局容器
     * 
     * @param context Android 上下文
     * @return 线性布局容器
     */
    override fun createFieldView(context: Context): View {
        // Children stack top to bottom in the order renderBeans adds them.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            enableLayoutTransition()
        }
    }
    
    /**
     * 绑定栅格数据到视图
     * 
     * 绑定流程：
     * 1. 获取线性布局和栅格 Bean
     * 2. 获取布局引擎（FormRenderer）
     * 3. 由引擎渲染子 Bean 列表
     * 
     * @param view 线性布局容器视图
     * @param bean 栅格 Bean（包含子字段列表）
     */
    override fun bindView(view: View, bean: BaseLowCodeBean) {
        // Both casts throw if this builder gets a view it did not create or a bean that is not an
        // LCGridBean.
        val parent = view as LinearLayout
        val gridBean = bean as LCGridBean
        val renderer = engine
        if(renderer is FormRenderer) {
            // Any other engine type is skipped, so the grid stays empty.
            renderer.renderBeans(parent, gridBean.children)
        }
    }
    
    /**
     * 解绑栅格视图
     * 
     * 无需清理资源
     * 
     * @param view 要解绑的栅格视图
     */
    override fun unbindView(view: View) {
    }
}
