/*
 * Runs the view model's metadata fetch when invoked as a suspend function.
 */
package app.flow.detail.info

import com.norvivex.slm.ui.form.flow.detail.info.FlowFormDetailInfoViewModel

/**
 * 获取表单控件信息
 */
internal class MetadataContinuation(private val model: FlowFormDetailInfoViewModel) {
    suspend operator fun invoke() = model.getMetadata()
}
