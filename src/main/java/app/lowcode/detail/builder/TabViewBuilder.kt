/*
 * Builds a tab container whose tab strip is driven by a ViewPager2 of placeholder pages, while
 * each tab's real fields are rendered into stacked LinearLayouts inside fragmentContext. bindView
 * clears the old content, wires the adapter and TabLayoutMediator with the tab titles, and refills
 * the adapter. It then renders each tab's children through LowCodeDetailRenderer in tabList order,
 * so child i of fragmentContext belongs to tab i. Finally it adds a TabVisibilityListener, selects
 * the first tab and shows only the first content layout.
 */
package app.lowcode.detail.builder

import app.ext.enableLayoutTransition
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.res.ids.CollectionUtils.ViewUtils
import lowcode.detail.render.FieldWidget
import lowcode.detail.render.LowCodeDetailRenderer
import app.detail.handlers.TabTextStrategy
import app.detail.handlers.TabVisibilityListener
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.engine.detail.view.LCDetailsTabView

/**
 * 标签页视图构建器
 * 
 * 功能说明：
 * - 管理标签页容器（使用 ViewPager2 + TabLayout 实现）
 * - 遍历标签列表，为每个标签创建内容视图
 * - 设置标签标题
 * - 通过渲染引擎（LowCodeDetailRenderer）渲染子 Bean
 * 
 * 设计原理：
 * - 与 GridViewBuilder 类似，也是容器视图
 * - 每个标签的内容独立渲染
 */
class TabViewBuilder : FieldWidget<View, BaseLowCodeBean>() {

    /**
     * 创建标签视图
     * 
     * @param context Android 上下文
     * @return LCDetailsTabView 标签视图实例
     */
    override fun createFieldView(context: Context): View {
        return LCDetailsTabView(context)
    }

    /**
     * 绑定标签数据到视图
     * 
     * 绑定流程：
     * 1. 获取标签视图和标签 Bean
     * 2. 获取标签列表
     * 3. 获取布局引擎（LowCodeDetailRenderer）
     * 4. 清空旧的内容布局
     * 5. 构建标签标题列表
     * 6. 设置标题策略（TabTextStrategy）
     * 7. 遍历标签列表，创建内容视图并渲染字段
     * 8. 添加标签选择监听器（TabVisibilityListener）
     * 9. 选中第一个标签
     * 
     * 内容渲染流程：
     * 1. 为每个标签创建 LinearLayout 容器
     * 2. 使用 renderer.renderBeans() 渲染字段
     * 3. 将内容视图添加到内容布局
     * 4. 设置初始可见性（第一个可见，其他隐藏）
     * 
     * @param view 标签视图
     * @param bean 标签 Bean（包含标签列表）
     */
    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val tabView = view as LCDetailsTabView
        val data = bean as LCTabBean
        val tabList = data.tabs
        // This is a hard cast: if engine is not a LowCodeDetailRenderer it throws a
        // ClassCastException, whereas the group and grid builders skip rendering through an
        // is-check.
        val renderer = engine as LowCodeDetailRenderer
        // 清空旧的内容布局
        tabView.binding.fragmentContext.removeAllViews()
        // 构建标签标题列表
        val tabTitles = tabList?.map { data -> data.label ?: "" } ?: emptyList()
        // 为适配器绑定占位代理
        tabView.adapter.register(LCTabBean.Tab::class.java, LCDetailsTabView.PlaceholderTabBinder())
        // Swiping is turned off, so the page changes only when a tab is selected.
        tabView.binding.viewPager.isUserInputEnabled = false
        tabView.binding.viewPager.adapter = tabView.adapter
        // 关联 TabLayout 和 ViewPager2
        TabLayoutMediator(tabView.binding.tabLayout, tabView.binding.viewPager, TabTextStrategy(tabTitles)).attach()
        // 更新适配器数据
        tabView.adapter.clearItems()
        tabView.adapter.addAllItems(tabList)
        tabView.adapter.notifyDataSetChanged()

        // 为每个标签创建内容视图并渲染字段
        tabList?.forEach { tab ->
            val layout = LinearLayout(tabView.context).apply {
                enableLayoutTransition()
                orientation = LinearLayout.VERTICAL
            }
            // A null tabList skips this loop and adds no layouts, which leaves childCount at 0 for
            // the checks below.
            renderer.renderBeans(layout, tab.children)
            tabView.binding.fragmentContext.addView(layout, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // 添加标签选择监听器
        tabView.binding.tabLayout.addOnTabSelectedListener(TabVisibilityListener(tabView))
        // 选中第一个标签
        if (tabView.binding.fragmentContext.childCount != 0) {
            // The childCount guard means getTabAt(0) is only used after at least one tab layout
            // was added.
            tabView.binding.tabLayout.selectTab(tabView.binding.tabLayout.getTabAt(0))
        }
        // 设置初始可见性（第一个可见，其他隐藏）
        val childCount = tabView.binding.fragmentContext.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = tabView.binding.fragmentContext.getChildAt(i)
                // For example, three tabs give children 0 to 2, and child 0 becomes VISIBLE while
                // children 1 and 2 become GONE, whatever the selection listener did.
                child.visibility = if (i == 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 解绑标签视图
     * 
     * 无需清理资源
     * 
     * @param view 要解绑的标签视图
     */
    override fun unbindView(view: View) {
    }
}
