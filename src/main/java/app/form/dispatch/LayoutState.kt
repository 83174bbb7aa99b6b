package app.form.dispatch

import app.refresh.style.LoadState
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * 布局加载状态
 */
sealed class LayoutState : LoadState() {
    /**
     * 初始化布局
     */
    data class InitializeLayout(val metadata: List<BaseLowCodeBean>) : LayoutState()
}
