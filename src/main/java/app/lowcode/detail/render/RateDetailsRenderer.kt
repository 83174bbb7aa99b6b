/*
 * Shows a rating field on an LCDetailsRateView. bindView copies the title and style from an
 * LCRateBean and sets the star score, table value, text, maximum and comment. It then configures
 * the extension view and calls bindItem unless the rate is zero. Star scores use a five-point
 * scale, so scores for other maxima are halved for the stars and doubled back when passed to
 * bindItem.
 */
package app.lowcode.detail.render

import android.content.Context
import android.view.View
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.engine.detail.view.LCDetailsRateView
import lowcode.detail.render.FieldWidget

/**
 * 评分字段详情渲染器
 */
class RateDetailsRenderer : FieldWidget<View, BaseLowCodeBean>() {

    override fun createFieldView(context: Context): View {
        return LCDetailsRateView(context)
    }

    override fun bindView(view: View, bean: BaseLowCodeBean) {
        val rateView = view as LCDetailsRateView
        val rateBean = bean as LCRateBean

        rateView.title = rateBean.title
        rateView.style = rateBean.style

        // Set rate score (for default/star style)
        // 满分为 5 时直接使用分值，否则分值折半
        rateView.rateScore = if (rateBean.basicRate == 5) rateBean.rate ?: 0f else (rateBean.rate ?: 0f) / 2

        // Set rate table (for table style)
        rateView.rateTable = rateBean.rate

        // Set rate text
        rateView.rateText = rateBean.rate?.toString()

        // Set basic rate (maximum rating)
        rateView.tableCount = rateBean.basicRate

        // Set comment
        rateView.comment = rateBean.valueRateComment

        // Set extension view (tags and explain)
        rateView.extView.showRateTags = rateBean.showRateTags
        rateView.extView.showRateExplain = rateBean.showRateExplain
        rateView.extView.showRateComment = false

        rateView.extView.select = false

        // A null rate also passes this check, and it then gives a rateScore of 0, so in default
        // style select is false.
        if (rateBean.rate != 0f) {
            // For example, basicRate 10 and rate 8 give a rateScore of 4, which is doubled back to
            // 8 here, while with basicRate 5 the score passes through unchanged.
            val rate = when (rateBean.style) {
                "default" -> {
                    (rateView.rateScore?.let {
                        if (it != 0f && rateBean.basicRate != 5) {
                            it * 2
                        } else {
                            it
                        }
                    })
                }

                "table" -> rateView.rateTable
                else -> null
            }
            // Styles other than default and table give a null rate and no selection.
            val select = when (rateBean.style) {
                "default" -> rateView.rateScore != 0f
                "table" -> rateView.rateTable != null
                else -> false
            }
            rateView.extView.bindItem(true, select, rate, rateBean)
        }

        // Set selected tags
        rateView.extView.selectedRateTagValues = rateBean.valueRateTags
    }
}
