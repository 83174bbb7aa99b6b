/*
 * Captures the operate extra at construction; each invoke sends a pass request through the view
 * model's repository.
 */
package app.flow.detail.info

import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 通过视图模型的仓库提交审批通过
 */
internal class PassLambda(private val model: FlowFormDetailInfoViewModel, private val operateExtra: FlowFormOperateExtra) {
    suspend operator fun invoke() = model.repository.pass(operateExtra)
}
