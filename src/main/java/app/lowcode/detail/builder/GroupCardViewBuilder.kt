package app.lowcode.detail.builder

import android.content.Context
import android.view.View
import app.res.ids.CollectionUtils.ViewUtils
import app.lowcode.form.core.FormRenderer
import lowcode.detail.render.FieldWidget
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCGroupBean
import com.norvivex.slm.engine.detail.delegate.container.GroupCardDetailView

/**
 * 卡片形式的分组视图构建器
 * 
 * 功能说明：
 * - 管理卡片式分组
 * - 使用 GroupCardDetailView 作为卡片容器
 * - 通过渲染引擎（FormRenderer）渲染子 Bean
 * - 支持展开/折叠交互
 * 
 * 设计原理：
 * - 与 GroupDefaultViewBuilder 类似，也是容器视图
 */
class GroupCardViewBuilder : FieldWidget<View, BaseLowCodeBean>() {
    
    /**
     * 创建卡片分组视图
     * 
     * @param context Android 上下文
     * @return GroupCardDetailView 实例
     */
    override fun createFieldView(context: Context): View {
        return GroupCardDetailView(context)
    }
    
    /**
     * 绑定卡片分组数据到视图
     * 
     * 绑定流程：
     * 1. 获取卡片分组视图和分组 Bean
     * 2. 设置是否显示标题及分组标题
     * 3. 设置展开/折叠状态
     * 4. 获取布局引擎（FormRenderer）
     * 5. 由引擎渲染子 Bean 列表
     * 
     * @param view 卡片分组视图
     * @param bean 分组 Bean（包含分组信息和子字段列表）
     */
    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val detailView = view as GroupCardDetailView
        val groupBean = bean as LCGroupBean
        
        // 设置分组样式：是否显示标题
        detailView.showGroupTitle = groupBean.detailsStyle == "card_have_title"
        detailView.title = groupBean.title.orEmpty() // 设置分组标题
        
        // 设置展开/折叠状态
        val unfold = groupBean.unfold // 是否可折叠
        val defaultUnfold = groupBean.defaultUnfold // 是否默认展开
        // A group that cannot fold gets a disabled title checkbox, so the user cannot toggle it.
        if (!unfold) {
            // 不可折叠：调整标题复选框并禁用
            ViewUtils.setDrawables(detailView.viewBinding.cbTitle, 0, 0, 0, 0)
            ViewUtils.setViewEnabled(detailView.viewBinding.cbTitle, false)
        }
        // Only a foldable group with defaultUnfold false is touched here. In every other case
        // cbTitle and viewLayout keep the state the view already had, which matters when a view is
        // bound again.
        if (unfold && !defaultUnfold) {
            detailView.viewBinding.cbTitle.isChecked = false
            // 根据折叠状态显示/隐藏内容布局
            detailView.viewBinding.viewLayout.visibility = if (detailView.viewBinding.cbTitle.isChecked) View.VISIBLE else View.GONE
        }

        // 使用统一的布局渲染引擎渲染子元素
        val renderer = engine
        // Children go into viewLayout, the body under the title. Without a FormRenderer the body
        // gets no children.
        if(renderer is FormRenderer) {
            renderer.renderBeans(detailView.viewLayout, groupBean.children)
        }
    }
    
    /**
     * 解绑卡片分组视图
     * 
     * 无需清理资源
     * 
     * @param view 要解绑的卡片分组视图
     */
    override fun unbindView(view: View) {
    }
}
