package app.organization

import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.bean.vo.HttpResult

/**
 * Keeps code, msg and time, and replaces data with a root-level department tree.
 */
suspend fun getDepartmentsCoroutine(
    viewModel: OrganizationViewModel, key: String, selected: List<DepartmentBean>
) = viewModel.departmentRepository.getDepartments(key).let {
    HttpResult(it.code, viewModel.buildDepartmentTree(selected, it.data, null), it.msg, it.time)
}
