/*
 * Builds and fills a tab container for LCTabBean items: onCreateView makes a FormTabView, and
 * onBind fills it. On bind it clears the content container and wires the ViewPager to the view's
 * adapter with placeholder tab pages. A TabLayoutMediator labels the tabs from the tab labels.
 * Each tab's children are then rendered into their own vertical LinearLayout, stacked in
 * fragmentContext, and only the first is left visible. A TabSelectionListener is registered on the
 * tab strip, and when displayByDetailEnv is true the strip and spacer are hidden.
 */
package app.form.builder.layout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.lowcode.form.core.FormRenderer
import app.form.binding.FormItemDelegate
import app.form.action.TabViewRule
import app.form.listener.FormTabStrategy
import app.form.listener.TabSelectionListener
import app.res.ids.CollectionUtils
import viewbuild.engine.ViewBuildEngine
import com.google.android.material.tabs.TabLayoutMediator
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTabBean
import com.norvivex.slm.engine.form.view.FormTabView

/**
 * The casts in the overrides require a FormTabView view and an LCTabBean bean; any other type
 * throws ClassCastException.
 */
class TabFormViewDelegate : FormItemDelegate<View, BaseLowCodeBean>(TabViewRule()) {
    override fun onCreateView(context: Context): View
    {
        return FormTabView(context)
    }

    override fun prepare(view: View, engineItem: BaseLowCodeBean): BaseLowCodeBean
    {
        view as FormTabView
        return engineItem as LCTabBean
    }
    override fun handle(view: View, engineItem: BaseLowCodeBean,EventFlag: Boolean): Boolean
    {
        view as FormTabView
        engineItem as LCTabBean
        return false
    }
    override fun onBind(view: View, bean: BaseLowCodeBean)
    {
        var view = view as FormTabView
        var bean = bean as LCTabBean
        var engine = engine
        var tabs = bean.tabs
        var displayByDetailEnv = bean.displayByDetailEnv

        view.binding.run {
            // Clearing first stops a rebind from stacking a second set of tab layouts on top of
            // the old ones.
            fragmentContext.removeAllViews()
            space.visibility = if (tabs.isNullOrEmpty()) View.GONE else View.VISIBLE
            // A null label becomes an empty string, so the names stay index-aligned with the tabs;
            // null tabs give an empty list.
            val names = tabs?.map {
                (it.label ?: "")
            } ?: emptyList()
            view.adapter.register(LCTabBean.Tab::class.java, FormTabView.PlaceholderTabAdapter())
            // Swiping is disabled, so pages change only through the tab strip.
            viewPager.isUserInputEnabled = false
            viewPager.adapter = view.adapter
            // The mediator is attached before items load; it observes the adapter, so the
            // notifyDataSetChanged below rebuilds the tabs.
            TabLayoutMediator(tabLayout, viewPager, FormTabStrategy(names)).let {
                it.attach()
            }
            view.adapter.clearItems()
            view.adapter.addAllItems(tabs)
            view.adapter.notifyDataSetChanged()
            tabs?.forEach {
                // One layout is added per tab in tab order, so child i of fragmentContext belongs
                // to tab i.
                val nestedLayout = LinearLayout(view.context).apply {
                    orientation = LinearLayout.VERTICAL
                    CollectionUtils.setLayoutWeight(
                        this,
                        0, 1
                    )
                }
                // If the engine is not a FormRenderer, the layout stays empty but is still added,
                // which keeps the index alignment.
                if(engine is FormRenderer){
                    engine.renderBeans(nestedLayout, it.children)
                }

                fragmentContext.addView(
                    nestedLayout,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }

            tabLayout.addOnTabSelectedListener(TabSelectionListener(view));
            // This guards the empty case, where getTabAt(0) would return null.
            if (fragmentContext.childCount != 0) {
                tabLayout.selectTab(tabLayout.getTabAt(0));
            }
            // With three tabs, child 0 stays visible and children 1 and 2 are set to GONE.
            for (i in 0 until fragmentContext.childCount) {
                val c = fragmentContext.getChildAt(i)
                c.visibility = if (i == 0) View.VISIBLE else View.GONE
            }


            // A null flag counts as false, so the strip stays shown.
            if (displayByDetailEnv == true) {
                tabLayout.visibility = View.GONE
                space.visibility = View.GONE
            }

        }

    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?)
    {
        view as FormTabView
        bean as LCTabBean
    }

    fun recycleView(view: View)
    {
        view as FormTabView
    }
}
