package app.lowcode.detail.builder

import android.content.Context
import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import app.lowcode.form.core.FormRenderer
import lowcode.detail.render.FieldWidget
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.engine.detail.delegate.container.GroupDefaultDetailView

/**
 * 默认样式的分组视图构建器 (GroupDefault)
 * 
 * 功能说明：
 * - 管理默认样式的分组，支持嵌套渲染子元素
 * - 使用 GroupDefaultDetailView 作为容器视图
 * - 通过渲染引擎（FormRenderer）渲染子 Bean
 * - 支持展开/折叠交互
 * 
 * 设计原理：
 * - 与 GroupCardViewBuilder 类似，也是容器视图
 */
class GroupDefaultViewBuilder : FieldWidget<View, BaseLowCodeBean>() {
    
    /**
     * 创建默认样式分组视图
     * 
     * @param context Android 上下文
     * @return GroupDefaultDetailView 实例
     */
    override fun createFieldView(context: Context): View {
        return GroupDefaultDetailView(context)
    }
    
    /**
     * 绑定分组数据到视图
     * 
     * 绑定流程：
     * 1. 获取分组视图和分组 Bean
     * 2. 设置分组标题
     * 3. 设置展开/折叠状态
     * 4. 清除旧的子视图
     * 5. 获取布局引擎（FormRenderer）
     * 6. 由引擎渲染子 Bean 列表
     * 
     * 折叠逻辑：
     * - 不可折叠（unfold=false）：调整复选框并禁用
     * - 可折叠且默认收起（unfold=true, defaultUnfold=false）：取消勾选并隐藏内容
     * 
     * @param view 默认样式分组视图
     * @param bean 分组 Bean（包含分组信息和子字段列表）
     */
    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val detailView = view as GroupDefaultDetailView
        val groupBean = bean as LCGroupBean
        
        // 设置分组标题
        detailView.checkBox.text = groupBean.title
        
        // 设置展开/折叠状态
        val unfold = groupBean.unfold // 是否可折叠
        val defaultUnfold = groupBean.defaultUnfold // 是否默认展开
        // A group that cannot fold gets a disabled fold checkbox, so the body cannot be collapsed
        // by the user.
        if (!unfold) {
            ViewUtils.setDrawables(detailView.checkBox, 0, 0, 0, 0)
            ViewUtils.setViewEnabled(detailView.checkBox, false)
        }
        // An unchecked checkBox means collapsed: it is set false here and then linearLayout
        // becomes GONE. Other combinations leave the previous checked and visibility state in
        // place.
        if (unfold && !defaultUnfold) {
            detailView.checkBox.isChecked = false
            // 根据折叠状态显示/隐藏内容布局
            detailView.linearLayout.visibility = if (detailView.checkBox.isChecked) View.VISIBLE else View.GONE
        }

        // This must run before renderBeans, or a rebound view would keep the children of the last
        // bean. It runs even when the engine is not a FormRenderer, so the group then ends up
        // empty.
        detailView.linearLayout.removeAllViews() // 清除旧的子视图
        // 使用统一的布局渲染引擎渲染子元素
        val renderer = engine
        if(renderer is FormRenderer) {
            renderer.renderBeans(detailView.linearLayout, groupBean.children)
        }
    }
    
    /**
     * 解绑分组视图
     * 
     * 无需清理资源
     * 
     * @param view 要解绑的分组视图
     */
    override fun unbindView(view: View) {
    }
}
