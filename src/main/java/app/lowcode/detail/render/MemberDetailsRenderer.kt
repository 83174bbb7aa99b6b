/*
 * Builds a MemberDetailsView for a member field and fills it from an LCMemberBean by copying the
 * title, replacing the adapter's items with the selected members, and showing either the list or
 * the empty hint. bindView casts both arguments, so any other view or bean type throws
 * ClassCastException.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.engine.detail.view.MemberDetailsView
import lowcode.detail.render.FieldWidget

/**
 * 成员字段详情渲染器。
 * 负责将 LCMemberBean 数据绑定到 MemberDetailsView 视图的展示。
 */
class MemberDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View = MemberDetailsView(context)

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val v = view as MemberDetailsView
        val b = bean as LCMemberBean

        v.title = b.title

        // 设置已选成员列表到适配器
        val memberList = b.valueMemberList
        val adapter = v.adapter
        // Clearing before adding means members from an earlier bind do not stay in the list when
        // the same view is bound again.
        adapter.clearItems()
        adapter.addAllItems(memberList)
        adapter.notifyDataSetChanged()

        // 控制列表和空提示的显示/隐藏
        val hasData = !memberList.isNullOrEmpty()
        v.binding.recyclerView.isVisible = hasData
        v.binding.tvEmpty.isVisible = !hasData
    }
}
