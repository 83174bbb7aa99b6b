/*
 * Renders a rating form item on a RateTableView. onBind copies the LCRateBean's title, flags,
 * three rate tips, basicRate as tableCount and initial rate into the view. It then installs a
 * RateTableValueChanged listener and configures the explain, tag and comment extension area.
 * applyDataValue replaces the rate and redraws the extension content through refreshRate. prepare
 * submits the rate plus optional tags and comment under suffixed keys. handle reports a tips-mode
 * item or a missing required rate through a toast and the tvError label.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.ext.getString
import app.form.binding.FormItemDelegate
import app.form.action.RateTableRule
import app.tips.control.TipLimiter
import app.support.outline.text.TextHelper
import viewbuild.engine.ViewBuildEngine.EngineItem
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.rate.RateTableView

/**
 * [FormItemDelegate] 实现类：评分（RateTable）组件
 *
 * 职责说明：
 * - [createView]：创建 [RateTableView] 视图，支持评分与附加区域（评分说明、标签、评论）。
 * - [bind]：将 [LCRateBean] 的配置（基础评分、三段评分提示、扩展区域开关等）绑定到视图。
 * - [fillValue]：将传入的评分值填充到视图，并调用 [refreshRate] 刷新扩展区域。
 * - [collectValue]：收集评分值、已选标签与评论文字，根据开关状态写入提交参数。
 * - [validate]：处理提示类型（Tips）与必填类型（Required）的校验逻辑。
 * - [refreshRate]：根据当前评分值刷新扩展区域内容。
 *
 * @see RateTableValueChanged 评分变化监听
 * @see LCRateBean 对应的 LowCode 配置 Bean
 */
class RateRenderer : FormItemDelegate<View, BaseLowCodeBean>(RateTableRule()) {

    override fun onCreateView(context: Context): View {
        return RateTableView(context)
    }

    override fun onBind(view: View, bean: BaseLowCodeBean) {
        val rateTable = view as RateTableView
        val item = bean as LCRateBean
        rateTable.title = item.title
        rateTable.required = item.required
        rateTable.editable = item.editable
        rateTable.showRateTip = item.showRateTips
        rateTable.leftRateTip = item.leftRateTip
        rateTable.centerRateTip = item.centerRateTip
        rateTable.rightRateTip = item.rightRateTip
        rateTable.tableCount = item.basicRate
        rateTable.rate = item.rate
        rateTable.setOnRateChangeListener(RateTableValueChanged(this, item, rateTable))
        rateTable.extView.showRateExplain = item.showRateExplain
        rateTable.extView.showRateTags = item.showRateTags
        rateTable.extView.showRateComment = item.showRateComment
        // Extension content is refreshed only when the bean already carries a rate. The stored tag
        // values and comment are assigned after that refresh. updateExtViewVisibility runs last,
        // once every input is set.
        if (item.rate != null) {
            refreshRate(rateTable, item)
        }
        rateTable.extView.selectedRateTagValues = item.valueRateTags
        rateTable.extView.comment = item.valueRateComment
        rateTable.updateExtViewVisibility()
    }

    override fun applyDataValue(view: View, bean: BaseLowCodeBean, value: MetadataDataValue?) {
        val rateTable = view as RateTableView
        val item = bean as LCRateBean
        // A null value or null valueRate clears the rate. refreshRate still runs, so the extension
        // content follows the cleared state too.
        rateTable.rate = value?.valueRate
        refreshRate(rateTable, item)
    }

    override fun prepare(view: View, item: BaseLowCodeBean): BaseLowCodeBean {
        val rateTable = view as RateTableView
        val bean = item as LCRateBean
        val params = HashMap<String, Any?>()
        val rate = rateTable.rate
        // Tags and comment are only submitted alongside a rate. Without a rate, submitParams
        // becomes an empty map. Example: fieldName "score" yields keys "score", "score_tags" and
        // "score_comment".
        if (rate != null) {
            params[bean.fieldName] = rate
            // A null selectedTag gives null tags, which the check below treats like an empty
            // selection.
            val tags = rateTable.extView.selectedTag?.map { it.value }
            // Tags and comment are also gated by the bean's showRateTags and showRateComment
            // switches, so hidden areas never reach the submission.
            if (bean.showRateTags && !tags.isNullOrEmpty()) {
                params[bean.fieldName + "_tags"] = tags
            }
            val comment = rateTable.extView.comment
            if (bean.showRateComment && !comment.isNullOrEmpty()) {
                params[bean.fieldName + "_comment"] = comment
            }
        }
        bean.submitParams = params
        return bean
    }

    fun refreshRate(rateTable: RateTableView, item: LCRateBean) {
        val rate = rateTable.rate
        // The first argument is always false, and the second tells refreshContent whether a rate
        // is present.
        rateTable.extView.refreshContent(false, rate != null, rate, item)
    }

    // 验证有无填写
    override fun handle(view: View, item: BaseLowCodeBean, showTips: Boolean): Boolean {
        val rateTable = view as RateTableView
        val bean = item as LCRateBean
        when {
            // The tips branch is checked first, so a tips-mode item fails even when it has a rate.
            rateTable.visibility == View.VISIBLE && bean.actionTips -> {
                val tips = bean.tipsContent
                if (showTips) {
                    if (TipLimiter.canShow() && !tips.isNullOrEmpty()) {
                        TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                    }
                }
                // The error label is shown with the tips text even when that text is null or
                // empty.
                rateTable.viewBinding.tvError.visibility = View.VISIBLE
                rateTable.viewBinding.tvError.text = tips
                return true
            }

            rateTable.visibility == View.VISIBLE && rateTable.required -> {
                if (rateTable.rate == null) {
                    // The message is built once for the optional toast and again for the error
                    // label, which is set whether or not showTips is true.
                    if (showTips) {
                        val tips = getString(R.string.please_choose) + bean.title
                        if (TipLimiter.canShow() && !tips.isNullOrEmpty()) {
                            TextHelper.showIconToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                        }
                    }
                    val tips = getString(R.string.please_choose) + bean.title
                    rateTable.viewBinding.tvError.visibility = View.VISIBLE
                    rateTable.viewBinding.tvError.text = tips
                    return true
                }
            }
        }
        // A hidden item, an optional item, or a required item with a rate passes.
        return false
    }
}
