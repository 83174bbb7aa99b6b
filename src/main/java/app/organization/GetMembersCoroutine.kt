/*
 * Loads departments matching filterText and keeps the result's code, message and time. The data is
 * rebuilt as a root-level tree of departments and their members, and any member whose id appears
 * in selectedMembers is marked selected.
 */
package app.organization

import com.norvivex.slm.bean.Member
import com.norvivex.slm.bean.Organization
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.bean.vo.HttpResult

class GetMembersCoroutine(
    private val viewModel: OrganizationViewModel,
    private val filterText: String,
    private val selectedMembers: List<Member>
) : suspend () -> HttpResult<List<NodeInfo<Organization>>> {
    override suspend fun invoke(): HttpResult<List<NodeInfo<Organization>>> =
        viewModel.departmentRepository.getDepartments(filterText).let {
            HttpResult(it.code, viewModel.buildMemberTree(selectedMembers, it.data, null), it.msg, it.time)
        }
}
