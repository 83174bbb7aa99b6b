/*
 * Renders the header of a flow form detail. A FrameLayout inflates its own layout once, and
 * setData fills it from a FlowFormDetailInfo that may be null. Every text goes through
 * toDisplayText. setData picks the node icon from nodeType. It shows the sponsor and co-organiser
 * rows only for the "distribute" flow type and hides them otherwise, so a later call never leaves
 * stale rows visible.
 */
package com.norvivex.slm.ui.form.flow.detail.info

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ext.formatDateTime as formatDate
import app.ext.joinWith as joinBy
import app.ext.toDisplayText
import app.model.enums.DateTimePattern
import app.view.setDrawableLeft
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.databinding.ViewFlowFormDetailHeadBinding

class FlowFormDetailHeadView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFlowFormDetailHeadBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, 0)

    init {
        // The view is inflated without a parent, so the root element's layout_* attributes are not
        // applied, and addView attaches it with FrameLayout's default params.
        val view = LayoutInflater.from(context).inflate(R.layout.view_flow_form_detail_head, null)
        binding = ViewFlowFormDetailHeadBinding.bind(view)
        addView(view)
        // These texts go through the same conversion setData uses, so the header looks as it would
        // for missing data until setData is called.
        binding.tvNodeName.text = toDisplayText("")
        binding.tvOriginator.text = toDisplayText("")
        binding.tvStartTime.text = toDisplayText("")
    }

    fun setData(flowFormDetailInfo: FlowFormDetailInfo?) {
        // Any type other than the three listed, including a null info or nodeType, falls back to
        // the approval icon.
        val nodeTypeDrawable = when (flowFormDetailInfo?.nodeType) {
            "execute" -> R.drawable.icon_flow_execute_node_type
            "branch" -> R.drawable.icon_flow_branch_node_type
            "notify" -> R.drawable.icon_flow_notify_node_type
            else -> R.drawable.icon_flow_approval_node_type
        }
        setDrawableLeft(binding.tvNodeName, nodeTypeDrawable)
        binding.tvNodeName.text = toDisplayText(flowFormDetailInfo?.processStatus)
        binding.tvOriginator.text = toDisplayText(flowFormDetailInfo?.starterMember?.name)
        binding.tvStartTime.text = toDisplayText(flowFormDetailInfo?.create_time?.formatDate(DateTimePattern.YMDHMS))
        // With a null info this check is false, so all four distribution views are hidden.
        if (flowFormDetailInfo?.flowType == "distribute") {
            binding.tvSponsorTitle.visibility = VISIBLE
            binding.tvSponsor.visibility = VISIBLE
            binding.tvCoOrganiserTitle.visibility = VISIBLE
            binding.tvCoOrganiser.visibility = VISIBLE
            // A null member list makes the whole joined value null, which toDisplayText then
            // handles like any other missing field.
            binding.tvSponsor.text = toDisplayText(flowFormDetailInfo.sponsorMemberList?.joinBy("\uff1b", { item -> item.name }))
            binding.tvCoOrganiser.text = toDisplayText(flowFormDetailInfo.assistantMemberList?.joinBy("\uff1b", { item -> item.name }))
        } else {
            binding.tvSponsorTitle.visibility = GONE
            binding.tvSponsor.visibility = GONE
            binding.tvCoOrganiserTitle.visibility = GONE
            binding.tvCoOrganiser.visibility = GONE
        }
    }
}
