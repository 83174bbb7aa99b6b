/*
 * Loads the fixed field list through the view model and publishes it as the initial layout state.
 */
package app.form.dispatch

import com.norvivex.slm.ui.form.auto.dispatch.FormDispatchOperateViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 布局配置加载器，负责管理表单布局的加载
 */
class LayoutConfigLoader(
    private val viewModel: FormDispatchOperateViewModel
) {
    suspend fun getLayoutConfig() {
        val fixedList = viewModel.loadFixedList()

        // 更新UI状态
        withContext(Dispatchers.Main) {
            // Switching to Dispatchers.Main keeps this state write on the UI thread, whatever
            // dispatcher the caller uses.
            viewModel.uiState.value = LayoutState.InitializeLayout(fixedList)
        }
    }

}
