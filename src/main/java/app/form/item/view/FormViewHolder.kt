/*
 * Binds one form card in a list from a FormBean: a title section, a cover image, a corner label, a
 * list section with its titles, a row of bottom labels and up to three action buttons. The two
 * section adapters are fields, so every bind reuses them and replaces their data with bindData
 * before renderRoot draws into the target layout. Labels come from addLabel, which turns each
 * low-code field bean into zero or more text labels through createLabel and calls itself again for
 * relation and sub-form values. Click handlers are wired last, after each button's text and tag
 * are set for this item.
 */
package app.form.item.view

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import app.util.dp
import app.ktx.core.view.setDebounceClick
import app.ext.formatTime as formatDateTime
import app.ext.getStr
import app.ext.loadImage
import app.lowcode.render.base.SectionAdapter
import app.ui.binding.adapter.BindItemBinder

import com.norvivex.slm.R
import com.norvivex.slm.bean.FormBean
import com.norvivex.slm.bean.lowCode.BaseLowCodeBean
import com.norvivex.slm.bean.lowCode.LCAttachmentBean
import com.norvivex.slm.bean.lowCode.LCCascaderBean
import com.norvivex.slm.bean.lowCode.LCCheckBoxBean
import com.norvivex.slm.bean.lowCode.LCDateTimeBean
import com.norvivex.slm.bean.lowCode.LCDepartmentBean
import com.norvivex.slm.bean.lowCode.LCImageBean
import com.norvivex.slm.bean.lowCode.LCMemberBean
import com.norvivex.slm.bean.lowCode.LCMultipleSelectBean
import com.norvivex.slm.bean.lowCode.LCMultipleTextBean
import com.norvivex.slm.bean.lowCode.LCNumberBean
import com.norvivex.slm.bean.lowCode.LCRadioBoxBean
import com.norvivex.slm.bean.lowCode.LCRateBean
import com.norvivex.slm.bean.lowCode.LCTalteNorBean
import com.norvivex.slm.bean.lowCode.LCSequenceBean
import com.norvivex.slm.bean.lowCode.LCSingleSelectBean
import com.norvivex.slm.bean.lowCode.LCSingleTextBean
import com.norvivex.slm.bean.lowCode.LCSubFromBean
import com.norvivex.slm.databinding.ItemFormViewBinding
import com.norvivex.slm.ui.form.item.FormItemDefaultColorLabel
import com.norvivex.slm.widget.label.CustomStyleLabel
import com.norvivex.slm.widget.label.FillFrameLabel
import com.mitara.base.adapter.BindViewHolder

/**
 * Takes the card-click callback as a constructor property; the binder itself is handed to
 * ItemClickAction and ButtonClickAction when a row is bound.
 */
class FormViewHolder(val itemClick: (FormBean) -> Unit) :
    BindItemBinder<ItemFormViewBinding, FormBean>() {

    /**
     * Both adapters live as long as the binder, not the row, so they hold whatever the last
     * bindItem gave them; each bind must call bindData before rendering into its layout.
     */
    val titleAdapter = SectionAdapter(SectionAdapter.SectionKind.TITLE)
    val listAdapter = SectionAdapter(SectionAdapter.SectionKind.LIST)
    override fun getLayoutRes(): Int = R.layout.item_form_view

    override fun createBinding(itemView: View): ItemFormViewBinding =
        ItemFormViewBinding.bind(itemView)

    /**
     * Every view is set for both its shown and hidden case on each call, because a recycled row
     * keeps the state of the item it showed before.
     */
    override fun bindItem(
        binding: ItemFormViewBinding,
        holder: BindViewHolder<FormBean>,
        item: FormBean
    ) {
        val titleModel = item.titleModel
        with(binding.layoutTitle) {
            visibility = if (titleModel != null) View.VISIBLE else View.GONE
            // A null title becomes an empty list, so the adapter still replaces the previous row's
            // title data instead of keeping it.
            val list = titleModel?.let { listOf(it) } ?: emptyList()
            titleAdapter.bindData(context,list)
            titleAdapter.renderRoot(this)
        }
        with(binding.ivIcon) {
            visibility = if (item.coverVisible) View.VISIBLE else View.GONE
            loadImage(item.coverUrl)
        }
        // The corner layout is cleared before the visibility check, so a recycled row never keeps
        // the previous item's corner label when this item has none.
        binding.llRightUpLabel.removeAllViews()
        if (item.rightUpTabVisible) {
            val rightUpBean = item.rightUpTab
            if (rightUpBean != null) {
                binding.llRightUpLabel.removeAllViews()
                addLabel(binding.llRightUpLabel, rightUpBean)
            }
        }
        with(binding.layoutList) {
            visibility =
                if (!item.itemModels.isNullOrEmpty()) View.VISIBLE else View.GONE
            listAdapter.bindData(context, item.itemModels)
            listAdapter.renderRoot(this)
        }
        with(binding.llViewTitles) {
            visibility =
                if (!item.itemModels.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The titles come from the same itemModels as the list section and are drawn with the
            // text_color1 color resource.
            listAdapter.renderTitles(item.itemModels, this,R.color.text_color1)
        }
        with(binding.llLabel) {
            visibility =
                if (!item.bottomLabel.isNullOrEmpty()) View.VISIBLE else View.GONE
            // The bottom row is cleared and refilled on each bind; each bean may add zero, one or
            // several labels.
            removeAllViews()
            item.bottomLabel?.forEach {
                addLabel(this, it)
            }
        }

        // The divider shows only when there is at least one button.
        binding.vLine.visibility =
            if (item.buttonList.isNullOrEmpty()) View.GONE else View.VISIBLE
        val buttonList = item.buttonList ?: emptyList()
        // Up to three buttons map in order to tvBtn, tvBtn1 and tvBtn2, and each shown button's
        // tag holds its bean.
        when (buttonList.size) {
            0 -> {
                binding.tvBtn1.visibility = View.GONE
                binding.tvBtn2.visibility = View.GONE
                binding.tvBtn.visibility = View.GONE
            }
            1 -> {
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn1.visibility = View.GONE
                binding.tvBtn2.visibility = View.GONE
                binding.tvBtn.text = buttonList[0].name
                (binding.tvBtn.tag) = buttonList[0]
            }
            2 -> {
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn1.visibility = View.VISIBLE
                binding.tvBtn2.visibility = View.GONE
                binding.tvBtn.text = buttonList[0].name
                binding.tvBtn1.text = buttonList[1].name
                (binding.tvBtn.tag) = buttonList[0]
                (binding.tvBtn1.tag) = buttonList[1]
            }
            3 -> {
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn1.visibility = View.VISIBLE
                binding.tvBtn2.visibility = View.VISIBLE
                binding.tvBtn.text = buttonList[0].name
                binding.tvBtn1.text = buttonList[1].name
                binding.tvBtn2.text = buttonList[2].name
                (binding.tvBtn.tag) = buttonList[0]
                (binding.tvBtn1.tag) = buttonList[1]
                (binding.tvBtn2.tag) = buttonList[2]
            }
            else -> {
                // With more than three buttons, tvBtn shows the button_more text and the first two
                // beans move to tvBtn1 and tvBtn2; for 5 buttons, tvBtn1 gets buttonList[0],
                // tvBtn2 gets buttonList[1], and the other three are not put on any button.
                binding.tvBtn.visibility = View.VISIBLE
                binding.tvBtn1.visibility = View.VISIBLE
                binding.tvBtn2.visibility = View.VISIBLE
                binding.tvBtn.text = getStr(R.string.button_more)
                binding.tvBtn1.text = buttonList[0].name
                binding.tvBtn2.text = buttonList[1].name
                (binding.tvBtn1.tag) = buttonList[0]
                (binding.tvBtn2.tag) = buttonList[1]
            }
        }

        // Handlers are rebuilt on every bind so they capture this row's item, holder and button
        // list; the one ButtonClickAction is shared by the three per-button actions.
        val buttonClickAction = ButtonClickAction(binding, item,this,holder)
        val firstButtonClick = FirstButtonClickAction(binding, buttonClickAction,buttonList)
        val secondButtonClick = SecondButtonClickAction(binding, buttonClickAction,buttonList)
        val moreButtonClick = MoreButtonClickAction(binding, buttonList,buttonClickAction)
        // tvBtn gets MoreButtonClickAction in every case, including when it shows a single
        // ordinary button.
        binding.tvBtn.setDebounceClick(moreButtonClick)
        binding.tvBtn1.setDebounceClick(firstButtonClick)
        binding.tvBtn2.setDebounceClick(secondButtonClick)
        binding.linearLayout.setDebounceClick(ItemClickAction(this,item))
    }

    /**
     * Adds labels for one field bean to layout, one per shown value; bean types not listed add
     * nothing, and null or empty texts are dropped later in createLabel.
     */
    fun addLabel(layout: LinearLayout, bean: BaseLowCodeBean) {

        when (bean) {
            // 单行文本
            is LCSingleTextBean -> {
                createLabel(layout, bean.text, null)
            }
            // 多行文本
            is LCMultipleTextBean -> {
                createLabel(layout, bean.text, null)
            }
            // 数字
            is LCNumberBean -> {
                createLabel(layout, bean.text, null)
            }
            // 单选框
            is LCRadioBoxBean -> {
                // A null option list returns from addLabel at once; only options marked selected
                // become labels, each in its own color.
                if (null == bean.items)
                    return
                bean.items!!.asSequence()
                    .filter { it.selected }
                    .toList()
                    .forEach { opt ->
                        createLabel(layout, opt.name, opt.color)
                    }
            }
            // 复选框
            is LCCheckBoxBean -> {
                bean.items.filter { it.selected }
                    .forEach {
                        createLabel(layout, it.name, it.color)
                    }
            }
            // 单选下拉框
            is LCSingleSelectBean -> {
                // A null value gives a null text and color, so createLabel adds no label.
                createLabel(layout, bean.value?.name, bean.value?.color)
            }
            // 多选下拉框
            is LCMultipleSelectBean -> {
                bean.items?.filter { it.select }?.forEach {
                    createLabel(layout, it.name, it.color)
                }
            }
            // 日期/时间
            is LCDateTimeBean -> {
                // A null date value passes null on, so no label is added.
                val formatDateTime = bean.value?.let { formatDateTime(it, bean.format) }
                createLabel(layout, formatDateTime, null)
            }
            // 成员单选/多选
            is LCMemberBean -> {
                bean.valueMemberList?.forEach {
                    createLabel(layout, it.name, null)
                }
            }
            // 流水号
            is LCSequenceBean -> {
                createLabel(layout, bean.text, null)
            }
            // 附件
            is LCAttachmentBean -> {
                createLabel(layout, bean.title, null)
            }
            // 图片
            is LCImageBean -> {
                createLabel(layout, bean.title, null)
            }
            // 评分
            is LCRateBean -> {
                // A rate of 4 gives "4" followed by the minute string resource.
                val score = bean.rate.toString() + getStr(R.string.minute)
                createLabel(layout, score, null)
            }
            // 部门选择
            is LCDepartmentBean -> {
                bean.valueDepartmentList.forEach {
                    createLabel(layout, it.name, null)
                }
            }
            // 区域选择
            is LCCascaderBean -> {
                bean.valueCascadeList.forEach {
                    createLabel(layout, it.optionName, null)
                }
            }
            is LCTalteNorBean -> {
                // Only the first entry of each relation item's items is labelled, by calling
                // addLabel again, so that entry's own type decides the label.
                val refRelationItem = bean.editValue ?: null
                refRelationItem?.forEach { relationItem ->
                    if (null != relationItem.items && relationItem.items!!.isNotEmpty()) {
                        addLabel(layout, relationItem.items!![0])
                    }
                }
            }
            is LCSubFromBean -> {
                // Each row of sub-form metadata adds labels only from its first element, again
                // through addLabel.
                val editValueMetadata = bean.editValueMetadata
                editValueMetadata?.forEach {
                    addLabel(layout, it[0])
                }
            }
            else -> {

            }
        }
    }

    /**
     * Builds a label and adds it to layout only when text is not null or empty; the label is
     * returned either way, so a caller can get a view that was never added.
     */
    fun createLabel(
        layout: LinearLayout, text: String?, hexColor: String? ): CustomStyleLabel {
        val label: CustomStyleLabel
        // An empty or missing color gives the default-styled label; otherwise the text color is
        // parsed, and Color.parseColor throws IllegalArgumentException on a string it cannot read.
        if (hexColor.isNullOrEmpty()) {
            label = FormItemDefaultColorLabel(layout.context)
        } else {
            val fillFrameLabel = FillFrameLabel(layout.context)
            fillFrameLabel.setTextColor(Color.parseColor(hexColor))
            label = fillFrameLabel
        }
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.rightMargin = 8.dp
        label.layoutParams = params
        label.setSingleLine(true)
        label.setPadding(10.dp, 3.dp, 10.dp, 3.dp)
        // Texts longer than 7 characters are cut to 5 characters plus an ellipsis
        if (text.isNullOrEmpty() || text.length <= 7) label.text = text else label.text =
            StringBuffer(text.substring(0, 5)).append("...")
        // A text of exactly 7 characters stays whole, while "ABCDEFGH" becomes "ABCDE..."; null or
        // empty text leaves the label detached.
        if (!text.isNullOrEmpty()) layout.addView(label)
        return label
    }
}
