/*
 * Loads a child flow task's detail, turns it into the ordered list of low-code fields shown on
 * screen, and publishes it as a successful UI state. The response carries two JSON texts: content
 * supplies sponsor and assistant ids and form variables, and contentConfig drives the input,
 * shortcut and form-config fields. Member ids are gathered first so that one batch lookup resolves
 * every user.
 */
package app.flow.detail.child

import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import app.ext.getString
import app.ext.getJsonArray
import app.ext.getJsonObject
import app.ext.getStringRes
import app.ext.unwrap
import app.flow.form.operate.layout.FlowAction
import app.lowcode.form.core.FieldType
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.ui.form.flow.detail.child.FlowFormChildFlowDetailViewModel
import org.json.JSONObject

internal suspend fun FlowFormChildFlowDetailViewModel.loadInfo() {
    val response = repository.getChildFlowFormDetail(taskId)
    val dto = unwrap(response)
    val contentJson = dto?.content?.toString()
    val contentConfigJson = dto?.contentConfig?.toString()
    // Null or empty text yields null, but non-empty text that is not valid JSON makes the
    // JSONObject constructor throw.
    val content = if (contentJson.isNullOrEmpty()) null else JSONObject(contentJson)
    val contentConfig = if (contentConfigJson.isNullOrEmpty()) null else JSONObject(contentConfigJson)

    // 批量获取成员信息
    val memberIds = mutableListOf<String>()
    // The creator goes first, then sponsors, then assistants, with no deduplication, so a person
    // in two roles is sent twice.
    dto?.createBy?.let(memberIds::add)
    val sponsorList = mutableListOf<String>()
    content?.getJsonArray("sponsorList")?.let { array ->
        for (i in 0 until array.length()) {
            // Entries that getString cannot read are skipped.
            getString(array, i)?.let(sponsorList::add)
        }
    }
    val assistantList = mutableListOf<String>()
    content?.getJsonArray("assistantList")?.let { array ->
        for (i in 0 until array.length()) {
            getString(array, i)?.let(assistantList::add)
        }
    }
    memberIds.addAll(sponsorList)
    memberIds.addAll(assistantList)
    // The batch request runs only when some id was collected; otherwise every member field
    // resolves against an empty list.
    val users = if (memberIds.isEmpty()) emptyList() else {
        val batchResponse = repository.getBatchOrganizationInfo(memberIds, null)
        val batchData = unwrap(batchResponse)
        batchData?.userInfo ?: emptyList()
    }

    val children = mutableListOf<BaseLowCodeBean>()
    // 申请人
    children.add(LCMemberBean().apply {
        id = "createBy"
        fieldName = "createBy"
        title = getStringRes(R.string.proposer)
        code = FieldType.Member.name
        // An unresolved creator id leaves this field with no member.
        valueMemberList = users.filter { it.id == dto?.createBy }
    })
    // 申请时间
    children.add(LCDateTimeBean().apply {
        id = "createTime"
        fieldName = "createTime"
        title = getStringRes(R.string.time_of_application)
        code = FieldType.Datetime.name
        value = dto?.createTime
    })
    // 子流程类型
    children.add(LCSingleSelectBean().apply {
        id = "code"
        fieldName = "code"
        title = getStringRes(R.string.type)
        code = FieldType.SingleSelect.name
        // Each option is selected when its action name equals the detail's code; for example,
        // MODIFY_APPLY selects only the last option, and an unknown code selects none.
        items = listOf(
            LCSingleSelectBean.Item(
                getStringRes(R.string.to_apply_for),
                FlowAction.TURN_OVER_APPLY.name
            ).apply { select = this.value == dto?.code },
            LCSingleSelectBean.Item(
                getStringRes(R.string.assisting_to_apply_for),
                FlowAction.ASSISTING_APPLY.name
            ).apply { select = this.value == dto?.code },
            LCSingleSelectBean.Item(
                getStringRes(R.string.end_the_process_application),
                FlowAction.END_APPLY.name
            ).apply { select = this.value == dto?.code },
            LCSingleSelectBean.Item(
                getStringRes(R.string.application_regarding_changes),
                FlowAction.MODIFY_APPLY.name
            ).apply { select = this.value == dto?.code }
        )
    }.apply {
        // The field value is the first selected option, or null when no option matched.
        value = items?.find { it.select == true }
    })
    if (!contentJson.isNullOrEmpty()) {
        // An unmatched or null code gives null, so neither branch below adds a field.
        val type = FlowAction.values().findLast { it.name == dto?.code }
        // 根据类型确认字段
        when (type) {
            FlowAction.TURN_OVER_APPLY -> {
                // Keeps sponsor order and drops ids the batch lookup did not return.
                val sponsors = sponsorList.mapNotNull { sponsorId ->
                    users.find { it.id == sponsorId }
                }
                children.add(LCMemberBean().apply {
                    id = "sponsorList"
                    fieldName = "sponsorList"
                    title = getStringRes(R.string.sponsor)
                    code = FieldType.Member.name
                    valueMemberList = sponsors
                })
            }

            else -> {}
        }
        when (type) {
            // Assistants appear for both transfer and assisting requests, but sponsors appear only
            // for transfer.
            FlowAction.TURN_OVER_APPLY, FlowAction.ASSISTING_APPLY -> {
                val assistants = assistantList.mapNotNull { assistantId ->
                    users.find { it.id == assistantId }
                }
                children.add(LCMemberBean().apply {
                    id = "assistantList"
                    fieldName = "assistantList"
                    title = getStringRes(R.string.co_organiser)
                    code = FieldType.Member.name
                    valueMemberList = assistants
                })
            }

            else -> {}
        }
    }
    if (!contentConfigJson.isNullOrEmpty()) {
        // Input and shortcut fields are added only when their parser returns a bean, and both
        // parsers get the raw content text, which may be null.
        contentConfig?.also { config ->
            config.parseInputConfig(contentJson)?.also(children::add)
            config.parseShortcutConfig(contentJson)?.also(children::add)
            // 表单组件
            val variables = content?.getJsonObject("variables")?.toString()
            children.addAll(
                loadFormConfigFields(
                    config,
                    queryParameter?.appId,
                    queryParameter?.formCode,
                    variables,
                    null
                )
            )
        }
    }

    // 状态在 1..4 之间时不可编辑
    val isEditable = dto?.processStatus !in (1..4)

    // A processStatus of 2 hides the action buttons, while 5 or null falls outside 1..4 and shows
    // them.
    stateFlow.value = LowCodeUiState.Successful(
        activityTitle = dto?.name,
        showActionButtons = isEditable,
        list = children
    )
}
