/*
 * Fetches department info for the given ids through valueConverter, then shows it with
 * showDepartments on the main dispatcher.
 */
package app.lowcode.binder

import app.ext.unwrapResult
import com.norvivex.slm.bean.DepartmentBean
import com.norvivex.slm.view.select.SelectView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 协程：拉取部门信息
suspend fun DepartmentSelectBinder.changeValueCoroutine(
    departmentIds: List<String>,
    view: SelectView
) {
    val result = valueConverter.getBatchOrganizationInfo(memberIds = null, deptId = departmentIds).unwrapResult()
    // A null result or a null deptInfo falls back to an empty list, so showDepartments still runs.
    val departmentInfoList: List<DepartmentBean> = result?.deptInfo ?: emptyList()
    withContext(Dispatchers.Main) {
        showDepartments(view, departmentInfoList)
    }
}
