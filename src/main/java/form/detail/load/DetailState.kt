/*
 * Load state for the detail screen; Successful carries the view beans, plus form rules, raw info
 * JSON and detail buttons, which may be null.
 */
package form.detail.load

import app.refresh.style.LoadState
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

sealed class DetailState:LoadState() {

    //详情视图列表
    data class Successful(val value:List<BaseLowCodeBean>,val fromRule:List<LowCodeFormRule>?,val infoJson: String?
        ,val detailButton: List<LowCodeFunctionButton>?):DetailState()
}
