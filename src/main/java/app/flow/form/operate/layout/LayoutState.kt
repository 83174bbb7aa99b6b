package app.flow.form.operate.layout

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * 流程布局UI状态
 */
sealed class LayoutState : LoadState() {

    /**
     * 初始UI
     */
    data class InitializeLayout(
        val fixed: List<BaseLowCodeBean>,
        val config: List<BaseLowCodeBean>?,
        val form: List<BaseLowCodeBean>?,
        val formRule: MutableList<LowCodeFormRule>?
    ) : LayoutState()
}
