/*
 * Binds a low-code rating field to a RateStarView, converting between the bean's rate and the
 * view's star value. When basicRate is 5 the two values are equal. Any other basicRate puts the
 * view in half-star mode, where it shows half the bean value and computeRate doubles it back.
 * Validation, display refresh and submission all read the rating through computeRate. onBind and
 * applyDataValue write values into the view, handle checks action tips and the required rule, and
 * prepare builds the submit map.
 */
package app.lowcode.binder

import android.content.Context
import android.view.Gravity
import android.view.View
import app.support.outline.text.TextHelper
import app.ext.getStringRes
import app.form.action.RateStarRule
import app.form.binding.FormItemDelegate
import app.config.AppConfig
import com.norvivex.slm.R
import com.norvivex.slm.bean.MetadataDataValue
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.view.rate.RateStarView
import viewbuild.engine.ViewBuildEngine

/**
 * 评分字段渲染委托
 * - 负责初始化、值回填、校验、提交参数构建
 * - 包装 [RateStarView]
 */
class RateStarRenderer : FormItemDelegate<View, BaseLowCodeBean>(RateStarRule()) {

    override fun onBind(
        view: View,
        item: BaseLowCodeBean,
    ) {
        val rv = view as RateStarView
        val bean = item as LCRateBean

        rv.title = bean.title
        rv.required = bean.required
        rv.editable = bean.editable
        rv.showRateTip = bean.showRateTips
        rv.leftRateTip = bean.leftRateTip
        rv.centerRateTip = bean.centerRateTip
        rv.rightRateTip = bean.rightRateTip

        if (bean.basicRate == 5) {
            rv.setHalf(false)

            // rateText stays null when the bean has no rate, while rate falls back to 0.
            rv.rate = bean.rate ?: 0.0f
            rv.rateText = bean.rate?.toString()
        } else {
            rv.setHalf(true)
            // Half-star example: a bean rate of 7 shows as 3.5 stars, while rateText keeps the
            // unhalved "7.0".
            rv.rate = (bean.rate ?: 0.0f) / 2.0f
            rv.rateText = (bean.rate ?: 0.0f).toString()
        }

        // 评分变化监听
        rv.onRateChangeListener = RateValueChangeAction(
            binder = this,
            item = bean,
            view = rv,
        )


        rv.extView.showRateExplain = bean.showRateExplain
        rv.extView.showRateTags = bean.showRateTags
        rv.extView.showRateComment = bean.showRateComment

        // With no rate or a zero rate, updateRateDisplay is not called during binding.
        if (bean.rate != null && bean.rate != 0F) {
            updateRateDisplay(rv, bean)
        }

        rv.extView.selectedRateTagValues = bean.valueRateTags
        rv.extView.comment = bean.valueRateComment
    }

    override fun applyDataValue(view: View, item: BaseLowCodeBean, value: MetadataDataValue?) {
        val rv = view as RateStarView
        val bean = item as LCRateBean
        // valueRate is halved in half-star mode, as in onBind, and a null value resets to 0;
        // unlike onBind, the display update runs even for 0.
        rv.rate = if (bean.basicRate == 5) value?.valueRate ?: 0f else (value?.valueRate ?: 0f) / 2.0f
        updateRateDisplay(rv, bean)
    }

    override fun handle(
        view: View,
        item: BaseLowCodeBean,
        showToast: Boolean,
    ): Boolean {
        val rv = view as RateStarView
        val bean = item as LCRateBean

        // 动作提示优先显示
        if (rv.visibility == View.VISIBLE && bean.actionTips) {
            // A visible field with action tips always reports a problem and shows the tip, before
            // the required check.
            val tips = bean.tipsContent
            if (showToast) {
                if (AppConfig.isToastEnabled() && !tips.isNullOrEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, tips)
                }
            }
            rv.viewBinding.tvError.visibility = View.VISIBLE
            rv.viewBinding.tvError.text = tips
            return true
        }

        if (rv.visibility != View.VISIBLE || !rv.required) return false

        val rate = computeRate(rv, bean)

        // A computed rate of 0 means nothing was chosen, so please_choose plus the title is shown
        // and true is returned.
        if (rate == 0F) {
            if (showToast) {
                val errorMsg = getStringRes(R.string.please_choose) + bean.title
                if (AppConfig.isToastEnabled() && errorMsg.isNotEmpty()) {
                    TextHelper.showToast(R.layout.toast_tip_icon, Gravity.CENTER, errorMsg)
                }
            }
            val errorMsg = getStringRes(R.string.please_choose) + bean.title
            rv.viewBinding.tvError.visibility = View.VISIBLE
            rv.viewBinding.tvError.text = errorMsg
            return true
        }
        return false
    }

    override fun prepare(
        view: View,
        item: BaseLowCodeBean,
    ): BaseLowCodeBean {
        val rv = view as RateStarView
        val bean = item as LCRateBean
        val submitParams: MutableMap<String, Any?> = hashMapOf()

        val rate = computeRate(rv, bean)

        // An unrated field submits an empty map, so its tags and comment are dropped too.
        if (rate == null || rate == 0F) {
            bean.submitParams = submitParams
            return bean
        }

        // 使用原始值（0~5），如果是半星模式则转换为0~10
        submitParams[bean.fieldName] = rate
        // With fieldName "score", the keys are "score_tags" and "score_comment", each added only
        // when its show flag is on and it is non-empty.
        val selectedTags = rv.extView.selectedTag?.map { it.value }
        if (bean.showRateTags && !selectedTags.isNullOrEmpty()) {
            submitParams["${bean.fieldName}_tags"] = selectedTags
        }
        val comment = rv.extView.comment
        if (bean.showRateComment && !comment.isNullOrEmpty()) {
            submitParams["${bean.fieldName}_comment"] = comment
        }
        bean.submitParams = submitParams
        return bean
    }

    override fun onCreateView(context: Context): View {
        return RateStarView(context)
    }

    /**
     * 更新评分显示和扩展信息
     */
    fun updateRateDisplay(rv: RateStarView, bean: LCRateBean) {
        val rate = computeRate(rv, bean)
        rv.updateExtVisibility(rate ?: 0F)
        // isNoValue is always false here, and hasValue is true only for a non-zero computed rate.
        rv.extView.updateExtContent(
            isNoValue = false,
            hasValue = rate != null && rate != 0F,
            rate = rate,
            bean = bean,
        )
    }

    /**
     * 计算实际评分值
     * 半星模式下需要乘以2（0~5 -> 0~10）
     */
    fun computeRate(rv: RateStarView, bean: LCRateBean): Float? {
        // A zero view rate gives 0 in either mode; in half-star mode, 3.5 stars gives 7.0.
        return if (rv.rate == 0F) {
            rv.rate
        } else if (bean.basicRate == 5) {
            rv.rate
        } else {
            rv.rate * 2
        }
    }
}
