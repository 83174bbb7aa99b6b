/*
 * Renders a linked-form field as a horizontal LinearLayout that holds one nested section per
 * linked record. For each record in editValue, bind collects the items whose fieldName appears in
 * showFieldFieldNameList. It then hands the first collected item to a SectionAdapter of kind
 * TalteNorPullValue, which renders into a new child layout added to the container.
 */
package app.lowcode.render.factory

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.lowcode.render.base.setUniformPadding
import app.lowcode.render.base.BaseViewRenderer
import app.lowcode.render.base.SectionAdapter
import app.util.dp
import app.ext.toBeanList
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import viewbuild.engine.ViewBuildEngine.EngineItem

/**
 * 关联表单渲染（仅对应 [LCTalteNorBean]）
 *
 * - [createView]：创建容器视图
 * - [bind]：根据展示字段列表从关联表单数据中抽取并渲染子分组
 */
class TalteNorFactory : BaseViewRenderer() {

    override fun createView(context: android.content.Context): View {
        val view = LinearLayout(context)
        view.layoutParams = layoutParams
        view.setUniformPadding(layoutMode.padding().dp)
        view.orientation = LinearLayout.HORIZONTAL
        return view
    }

    /** 根据展示字段列表从关联表单数据中抽取并渲染子分组，仅以第一个匹配字段渲染 */
    override fun bind(view: View, item: EngineItem) {
        view as LinearLayout
        item as LCTalteNorBean

        // Records are visited in editValue order, and a null editValue adds no children.
        item.editValue?.forEach { bean ->
            val resultList = mutableListOf<BaseLowCodeBean>()
            // Matches are ordered by the names in showFieldFieldNameList, not by their order in
            // the record. For example, names [b, a] put b's items before a's. A null name list
            // leaves resultList empty.
            item.showFieldFieldNameList?.forEach { name ->
                resultList.addAll(bean.items?.filter { it.fieldName == name } ?: emptyList())
            }
            // A record with no matching field adds no child.
            if (!resultList.isEmpty()) {
                val child = LinearLayout(view.context)
                val adapter = SectionAdapter(SectionAdapter.SectionKind.TalteNorPullValue)
                // Only resultList[0] is rendered; any further matches in the same record are
                // collected but not shown.
                adapter.bindData(view.context, resultList[0].toBeanList())
                adapter.renderRoot(child)
                // Each child wraps its content in both directions and sits beside the previous
                // child in the horizontal container.
                view.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            }
        }

    }
}
