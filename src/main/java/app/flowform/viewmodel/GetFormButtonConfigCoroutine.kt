package app.flowform.viewmodel

import com.norvivex.slm.ui.form.flow.FlowFormViewModel

/**
 * 表单按钮配置
 */
suspend fun FlowFormViewModel.GetFormButtonConfigCoroutine() = loadButtonConfig()
