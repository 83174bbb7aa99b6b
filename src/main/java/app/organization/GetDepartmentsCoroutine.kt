package app.organization

import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Keeps code, msg and time, and replaces data with a department tree under parent (root level
 * when null).
 */
class GetDepartmentsCoroutine(
    private val viewModel: OrganizationViewModel,
    private val key: String,
    private val selected: List<DepartmentBean>,
    private val parent: NodeInfo<DepartmentBean>?
) : suspend () -> HttpResult<List<NodeInfo<DepartmentBean>>> {
    override suspend fun invoke(): HttpResult<List<NodeInfo<DepartmentBean>>> =
        viewModel.departmentRepository.getDepartments(key).let {
            HttpResult(it.code, viewModel.buildDepartmentTree(selected, it.data, parent), it.msg, it.time)
        }
}
