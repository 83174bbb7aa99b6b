/*
 * RateExtView shows the extra content under a rating: a bracketed explanation for the current
 * score, a wrap-around row of tag chips, and an optional comment chip that opens the `edit` field.
 * `bindItem` picks the explanation whose value equals the score. It keeps the tags whose low-code
 * rules match a one-field form holding that score, optionally narrows them to `valueRateTags`, and
 * hands the result to `populateTags`, which rebuilds every chip. The flag and `editable` setters
 * re-run that rebuild or restyle the chips. `forEachOptionBox` is the one walk over the chips that
 * every setter and reader shares. `showRateTags` must be true before tags are bound, because
 * `populateTags` only creates tag chips when it is.
 */
package com.norvivex.slm.view.rate

import app.ext.getColorRes
import app.ext.getStringRes
import app.ext.toJsonString
import shapes.extensions.view.drawable.gradient.backgroundShape
import shapes.extensions.view.drawable.gradient.setShapeCornerRadii
import app.lowcode.form.rule.core.LowCodeValidator
import app.flow.ext.setTextViewColor
import app.rateoption.CommentOptionBoxHandler
import app.rateoption.FillInOptionBoxHandler
import app.rateoption.FillInOptionClickListener
import app.util.dp
import app.ui.common.ext.setCompoundDrawable
import app.ui.common.ext.toRuleContext
import com.norvivex.slm.R
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.bean.lowCode.rule.LowCodeValidatorCondition
import com.norvivex.slm.bean.lowCode.rule.forRule
import com.norvivex.slm.databinding.ViewRateExtBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import java.math.BigDecimal

/**
 * 可实现 评价详情 文字评价
 */
class RateExtView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout becomes the child of this FrameLayout and
     * every other member reaches its views through this binding.
     */
    val viewBinding = ViewRateExtBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 是否支持多选
     */
    var multipleChoiceOptionBox: Boolean = true

    /**
     * 是否允许切换选中状态
     */
    var select = true

    var showRateComment: Boolean = false
        set(value) {
            field = value
            // Self-assignment runs the `rateTags` setter, which rebuilds the chips from the stored
            // list with showComment true, so the comment chip is added or removed at once.
            rateTags = rateTags
        }

    var showRateExplain: Boolean = false
        set(value) {
            field = value

            val text = viewBinding.tvRateExplain.text
            // The explanation is shown only when the flag is on and the text view already holds
            // non-empty text.
            viewBinding.tvRateExplain.visibility =
                if (text.isNullOrEmpty() || !value) View.GONE else View.VISIBLE
        }

    var showRateTags: Boolean = false
        set(value) {
            field = value
            // This only toggles visibility; `populateTags` also reads the flag to decide whether
            // tag chips are created at all.
            viewBinding.flexboxLayout.visibility = if (value) View.VISIBLE else View.GONE
        }

    fun populateTags(showComment: Boolean, list: List<LCRateBean.RateTag>?) {
        // Every chip is discarded first, so each call rebuilds the row from scratch and drops any
        // earlier selection state.
        viewBinding.flexboxLayout.removeAllViews()

        if (showRateTags) {
            list?.forEach {
                viewBinding.flexboxLayout.addView(
                    FillInOptionBox(context).apply {
                        rateTag = it
                        // The listener gets both this view and the chip, so chip taps are handled
                        // outside this class.
                        setOnClickListener(FillInOptionClickListener(this@RateExtView, this))
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }

        // 拓展评语
        if (showRateComment && showComment) {

            var exist = false

            forEachOptionBox(commentBox = { exist = true })

            if (!exist) {
                viewBinding.flexboxLayout.addView(
                    CommentOptionBox(context).apply {
                        setOnClickListener {

                            // Taps toggle the chip only while the view is editable and `select`
                            // allows toggling, and the editor's visibility follows the new state.
                            if (this@RateExtView.editable && select) {
                                selectedState = !selectedState
                                viewBinding.edit.visibility =
                                    if (selectedState) View.VISIBLE else View.GONE
                            }
                        }
                        // A freshly built comment chip starts unselected, so any earlier comment
                        // text is cleared and the editor is hidden to match.
                        viewBinding.edit.setText(null)
                        viewBinding.edit.visibility = View.GONE
                    },
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        } else {
            forEachOptionBox(commentBox = {
                viewBinding.flexboxLayout.removeView(it)
                viewBinding.edit.visibility = View.GONE
            })
        }

        // Self-assignment pushes the current editable state onto the chips just created and
        // restyles the editor.
        editable = editable

        // An empty row is hidden even when `showRateTags` is true.
        viewBinding.flexboxLayout.visibility =
            if (viewBinding.flexboxLayout.childCount != 0) View.VISIBLE else View.GONE
    }

    var rateTags: List<LCRateBean.RateTag>? = null
        set(value) {
            field = value
            // Callers that set the list directly always get the comment chip when
            // `showRateComment` allows it.
            populateTags(true, value)
        }

    var rateExplain: CharSequence? = null
        get() = viewBinding.tvRateExplain.text
        set(value) {
            field = value
            viewBinding.tvRateExplain.text = value
            // Re-runs the visibility rule against the new text, for example hiding the view when
            // the label was empty.
            showRateExplain = showRateExplain
        }

    var editable = true
        set(value) {
            field = value

            // The comment chip also drives the editor's style, while plain tag chips only take the
            // flag.
            val commentBox: (CommentOptionBox) -> Unit = {
                it.editable = editable
                if (editable) {
                    viewBinding.edit.updateStyleByText()
                } else {
                    viewBinding.edit.applyDisabledStyle()
                }
            }

            forEachOptionBox(commentBox = commentBox, fillInBox = {
                it.editable = editable
            })
        }

    /** bindItem under the names the star-rating binder passes. */
    fun updateExtContent(isNoValue: Boolean, hasValue: Boolean, rate: Float?, bean: LCRateBean) =
        bindItem(isNoValue, hasValue, rate, bean)

    /** bindItem as the rate-table binder calls it. */
    fun refreshContent(filterByValue: Boolean, showComment: Boolean, fieldValue: Float?, item: LCRateBean) =
        bindItem(filterByValue, showComment, fieldValue, item)

    fun bindItem(
        filterByValue: Boolean, showComment: Boolean, fieldValue: Float?, item: LCRateBean
    ) {

        // The score is keyed by the field name so the tag rules below can find it in the form.
        val fieldName = item.fieldName

        // The form has exactly one entry, for example fieldName "score" and 4.5 serialize as a map
        // of score to 4.5.
        val rawForm = mapOf(fieldName to fieldValue).toJsonString()

        // 取分值与当前分值相同的最后一条评分说明
        val rateExplainItem = item.rateExplains?.lastOrNull {
            // A missing score matches only explanations that also have no value.
            if (fieldValue == null) {
                it.value == null
            } else {
                // Both sides go through their printed form into BigDecimal, and compareTo ignores
                // scale, so a value of 4 and a score of 4.0f are treated as equal. When several
                // explanations carry the same value, lastOrNull takes the last one.
                it.value?.toFloat()?.let { value ->
                    BigDecimal(value.toString()).compareTo(BigDecimal(fieldValue.toString()))
                } == 0
            }
        }

        // A null or empty label leaves no explanation; otherwise the label is wrapped in corner
        // brackets, e.g. 「Good」.
        rateExplain = rateExplainItem?.label.takeIf { !it.isNullOrEmpty() }
            ?.let { "「$it」" }

        val valueList = mutableListOf<LCRateBean.RateTag>()

        // 满足规则的标签
        item.rateTags?.forEach {

            // Each rule is repointed at this item's field, so the rules test the score held in
            // `rawForm`. This changes the tag's rule objects in place.
            it.conditions?.rules?.forRule { lcRule ->
                lcRule.field = item.fieldName
            }

            val conditions = LowCodeValidatorCondition(it.conditions?.condition, it.conditions?.rules)

            val ruleContext = item.toRuleContext()

            // Matching tags keep their original order.
            if (LowCodeValidator.matches(conditions, ruleContext, rawForm)) {
                valueList.add(it)
            }
        }

        if (filterByValue) {
            val valueRateTagsList = mutableListOf<LCRateBean.RateTag>()

            valueList.forEach { tag ->
                tag.takeIf { (item.valueRateTags?.indexOf(tag.value) ?: -1) != -1 }?.also {
                    valueRateTagsList.add(it)
                }
            }

            // This list is passed straight to `populateTags` and not stored in `rateTags`.
            populateTags(showComment, valueRateTagsList)
        } else {
            populateTags(showComment, valueList)
        }
    }

    var comment: String?
        get() {
            if (!showRateComment) {
                return null
            }
            // Typed text counts only while the editor is visible, so deselecting the comment chip
            // makes the comment read as null.
            return if (viewBinding.edit.isVisible) viewBinding.edit.text?.toString() else null
        }
        set(value) {
            // Ignored while comments are off. Otherwise the comment chip is marked selected and
            // the editor is shown, even when the value is null.
            if (showRateComment) {
                forEachOptionBox(commentBox = {
                    it.selectedState = true
                })
                viewBinding.edit.visibility = View.VISIBLE
                viewBinding.edit.setText(value)
            }
        }

    var selectedRateTagValues: List<Any?>? = null
        set(list) {
            field = list
            // A null or empty list leaves the current chip selection untouched instead of clearing
            // it.
            if (list.isNullOrEmpty()) {
                return
            }
            visibility = View.VISIBLE
            forEachOptionBox(fillInBox = {
                it.selectedState = list.indexOf(it.rateTag?.value) != -1
            })
        }

    val selectedTag: List<LCRateBean.RateTag>?
        get() {
            // Null when tags are hidden; otherwise the selected tag chips in layout order, which
            // can be an empty list.
            return if (!showRateTags) {
                null
            } else {
                val selectedRateTags = mutableListOf<LCRateBean.RateTag>()
                forEachOptionBox(fillInBox = {
                    it.rateTag.also { tag ->
                        if (it.selectedState && tag != null) {
                            selectedRateTags.add(tag)
                        }
                    }
                })
                selectedRateTags
            }
        }

    fun forEachOptionBox(
        commentBox: (CommentOptionBox) -> Unit = CommentOptionBoxHandler,
        fillInBox: (FillInOptionBox) -> Unit = FillInOptionBoxHandler
    ) {
        // Only direct children of the row are visited, and any view that is neither chip type is
        // skipped.
        for (index in 0 until viewBinding.flexboxLayout.childCount) {
            viewBinding.flexboxLayout.getChildAt(index).also {
                when (it) {
                    is CommentOptionBox -> {
                        commentBox(it)
                    }
                    is FillInOptionBox -> {
                        fillInBox(it)
                    }
                }
            }
        }
    }

    open inner class FillInOptionBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : AppCompatTextView(context, attrs, defStyleAttr) {

        var selectedState: Boolean = false
            set(state) {
                field = state
                // Every state change restyles the chip immediately.
                updateStyle()
            }

        var editable = true
            set(value) {
                field = value
                // Self-assignment reapplies the style so the disabled look takes effect.
                selectedState = selectedState
            }

        var rateTag: LCRateBean.RateTag? = null
            set(value) {
                field = value
                // A null tag leaves the chip with no text.
                text = value?.label
            }

        init {
            setPadding(12.dp, 5.dp, 12.dp, 5.dp)
            setShapeCornerRadii(50.dp, 50.dp, 0f, 0f, 50.dp, 50.dp, 50.dp, 50.dp)
            compoundDrawablePadding = 6.dp
            // The assignment runs the style code once, so a new chip is drawn in the unselected
            // look.
            selectedState = false
        }

        open fun updateStyle() {
            // The selected state takes precedence, so a selected chip keeps its selected colours
            // even when it is not editable.
            when {
                selectedState -> {
                    setTextViewColor(R.color.view_rate_ext_option_text_y)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_option_bg_y))
                    backgroundShape.setStroke(
                        1, context.getColorRes(R.color.view_rate_ext_option_border_y)
                    )
                }
                !editable -> {
                    setTextViewColor(R.color.view_rate_ext_option_text_disable)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_option_bg_disable))
                    backgroundShape.setStroke(
                        1, context.getColorRes(R.color.view_rate_ext_option_border_disable)
                    )
                }
                else -> {
                    setTextViewColor(R.color.view_rate_ext_option_text_n)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_option_bg_n))
                    backgroundShape.setStroke(
                        1, context.getColorRes(R.color.view_rate_ext_option_border_n)
                    )
                }
            }
        }
    }

    inner class CommentOptionBox @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
    ) : FillInOptionBox(context, attrs, defStyleAttr) {
        init {
            // The label comes from a string resource and does not depend on any tag.
            text = getStringRes(R.string.button_writing_evaluation)
        }

        override fun updateStyle() {
            // The cases are checked in the same order as the parent's, and the selected and normal
            // states share one icon.
            when {
                selectedState -> {
                    setCompoundDrawable(R.drawable.icon_fill_in_option_box)
                    setTextViewColor(R.color.view_rate_ext_comment_text_y)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_comment_bg_y))
                    backgroundShape.setStroke(1,
                        context.getColorRes(R.color.view_rate_ext_comment_border_y))
                }
                !editable -> {
                    setCompoundDrawable(R.drawable.icon_fill_in_option_box_disable)
                    setTextViewColor(R.color.view_rate_ext_comment_text_disable)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_comment_bg_disable))
                    backgroundShape.setStroke(1,
                        context.getColorRes(R.color.view_rate_ext_comment_border_disable))
                }
                else -> {
                    setCompoundDrawable(R.drawable.icon_fill_in_option_box)
                    setTextViewColor(R.color.view_rate_ext_comment_text_n)
                    backgroundShape.setColor(context.getColorRes(R.color.view_rate_ext_comment_bg_n))
                    backgroundShape.setStroke(1,
                        context.getColorRes(R.color.view_rate_ext_comment_border_n))
                }
            }
        }

    }
}
