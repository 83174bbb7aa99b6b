package app.organization

import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Keeps code, msg and time, and replaces data with a member tree with selections marked.
 */
suspend fun getMembersCoroutine(viewModel: OrganizationViewModel, key: String, selected: List<Member>) =
    viewModel.departmentRepository.getDepartments(key).let {
        HttpResult(it.code, viewModel.buildMemberTree(selected, it.data, null), it.msg, it.time)
    }
