/*
 * Suspend callable passing the given, possibly null, operate extra straight to the view model
 * repository's rollBack.
 */
package app.flow.detail.info

import com.norvivex.slm.bean.FlowFormOperateExtra
import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 回退
 */
class RollBackCoroutine(private val model: FlowFormDetailInfoViewModel, private val extra: FlowFormOperateExtra?) {
    suspend operator fun invoke() = model.repository.rollBack(extra)
}
