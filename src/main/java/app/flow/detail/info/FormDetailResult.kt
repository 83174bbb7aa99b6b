package app.flow.detail.info

import app.refresh.style.LoadState
import com.norvivex.slm.bean.FlowFormDetailInfo
import com.norvivex.slm.bean.LowCodeFormRule
import com.norvivex.slm.bean.LowCodeFunctionButton
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean

/**
 * Sealed, so a when over FormDetailResult needs only the Successful branch declared here. Every
 * Successful field except isFormUi may be null, so readers must tell null apart from an empty
 * list.
 */
sealed class FormDetailResult : LoadState() {

    /**
     * 功能描述：请求执行成功
     *
     * @property isFormUi          是否为表单界面
     * @property detailInfo        表单详情信息
     * @property infoJson          表单控件结构字符串
     * @property metadata          表单控件信息集合
     * @property ruleList          表单业务规则集合
     * @property flowButtons       流程按钮集合
     * @property functionButtons   界面按钮集合
     */
    data class Successful(
        val isFormUi: Boolean,
        val detailInfo: FlowFormDetailInfo?,
        val infoJson: String?,
        val metadata: List<BaseLowCodeBean>?,
        val ruleList: List<LowCodeFormRule>?,
        val flowButtons: List<FlowFormDetailInfo.Button>?,
        val functionButtons: List<LowCodeFunctionButton>?,
    ) : FormDetailResult()
}
