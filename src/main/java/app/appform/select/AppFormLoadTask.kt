/*
 * Fetches the unfiltered application form list through the view model's repository and reshapes it
 * into a two-level tree, where each form becomes a node whose children wrap its permission
 * entries. The server code, message and time are copied into a new result around that tree.
 */
package app.appform.select

import com.norvivex.slm.bean.LayoutConfigApplicationBean
import com.norvivex.slm.bean.tree.NodeInfo
import com.norvivex.slm.bean.vo.HttpResult

class AppFormLoadTask(
    private val viewModel: AppFormViewModel
) {
    /**
     * 加载应用表单
     */
    suspend fun load(): HttpResult<List<NodeInfo<Any>>> {
        val appForms = viewModel.repository.getAppForms("")
        val code: Int = appForms.code
        val appFormList: List<LayoutConfigApplicationBean>? = appForms.data
        val nodeInfoList = ArrayList<NodeInfo<Any>>()
        // When the response data is null the tree stays empty, but the result still carries the
        // server code and message.
        appFormList?.let {
            appFormList.forEach { item ->
                val nodeInfo = NodeInfo<Any>()
                nodeInfo.data = item
                val nodeInfoChildren = ArrayList<NodeInfo<Any>>()
                item.permissionList?.forEach { model ->
                    val child = NodeInfo<Any>()
                    child.data = model
                    nodeInfoChildren.add(child)
                }
                nodeInfo.children = nodeInfoChildren
                nodeInfoList.add(nodeInfo)
            }
        }
        return HttpResult(code, nodeInfoList, appForms.msg, appForms.time)
    }
}
