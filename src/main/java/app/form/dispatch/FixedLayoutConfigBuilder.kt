/*
 * Builds the two fixed member fields of a dispatch form, the sponsor and the co-organiser, by
 * resolving each side's member IDs to user info in two parallel coroutines and wrapping each
 * result in a member-field bean. Each coroutine writes its fetched list back into the shared
 * detailsInfo, then reads it from there as the field's value. The result always lists the sponsor
 * first and the co-organiser second.
 */
package app.form.dispatch

import app.ext.getStringRes
import app.lowcode.form.core.FieldType
import com.norvivex.slm.R
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * 固定布局配置构建器，负责构建表单固定布局（如发起人和协办人字段）
 */
class FixedLayoutConfigBuilder(
    private val viewModel: FormDispatchOperateViewModel,
    private val detailsInfo: FlowFormDetailInfo?
) {

    /**
     * 构建固定布局配置
     */
    suspend fun fixedLayoutConfig(): List<LCMemberBean> = coroutineScope {
        // 发起人信息
        val sponsor = async(viewModel.exceptionHandler) {
            // When detailsInfo is null the fetch is skipped, but the bean is still built and its
            // value list is left null.
            detailsInfo?.apply {
                // 获取更多发起人信息
                sponsorMemberList = viewModel.fetchUserInfo(sponsorList)
            }

            LCMemberBean().apply {
                this.appId = viewModel.queryParameter?.appId
                this.formCode = viewModel.queryParameter?.formCode
                this.id = "sponsorList"
                this.fieldName = "sponsorList"
                this.title = getStringRes(R.string.sponsor)
                this.code = FieldType.Member.name
                this.required = true
                this.multipleChoice = false // 发起人只能选一个
                this.valueMemberList = detailsInfo?.sponsorMemberList
            }
        }

        // 协办人信息
        val assistant = async(viewModel.exceptionHandler) {
            detailsInfo?.apply {
                // 获取更多协办人信息
                assistantMemberList = viewModel.fetchUserInfo(assistantList)
            }

            LCMemberBean().apply {
                this.appId = viewModel.queryParameter?.appId
                this.formCode = viewModel.queryParameter?.formCode
                this.id = "assistantList"
                this.fieldName = "assistantList"
                this.title = getStringRes(R.string.co_organiser)
                this.code = FieldType.Member.name
                this.required = false
                this.multipleChoice = true // 协办人可多选
                this.valueMemberList = detailsInfo?.assistantMemberList
            }
        }

        // awaitAll returns results in the order of this list, not in the order the fetches finish,
        // so callers can rely on the position of each field.
        listOf(sponsor, assistant).awaitAll()
    }
}
