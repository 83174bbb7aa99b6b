package app.todo.ui

import android.content.Intent
import android.view.View
import com.norvivex.slm.bean.FormQueryParameter
import com.norvivex.slm.bean.TodoBean
import com.norvivex.slm.ui.form.flow.detail.FlowFormDetailActivity
import com.norvivex.slm.ui.form.flow.detail.child.FlowFormChildFlowDetailActivity

class  TodoClickListener (val todoBean: TodoBean): View.OnClickListener{

    override fun onClick(v: View) {
        // Only the child-flow route passes the task instance id. The other route passes null as
        // the last argument to createIntent.
        todoBean.let {todoBean ->
            if (todoBean.taskInProcessType == "sub") {//子流程的节点详情
                v.context.let { context ->
                    v.context.startActivity(
                        Intent(context, FlowFormChildFlowDetailActivity::class.java).apply {
                            putExtra(
                                "FormQueryParameter", FormQueryParameter(
                                    todoBean.appId,
                                    todoBean.formModelCode,
                                    todoBean.formModelName
                                )
                            )
                            putExtra("dataId", todoBean.businessId)
                            putExtra("taskId", todoBean.taskInstanceId)
                        }
                    )
                }
            } else {
                v.context.let {
                    val mIntent = FlowFormDetailActivity.createIntent(
                        it,
                        FormQueryParameter(
                        todoBean.appId,
                        todoBean.formModelCode,
                        todoBean.formModelName
                    ),  todoBean.businessId, null)
                    v.context.startActivity(mIntent)
                }
            }
        }
    }
}
