/*
 * Fills one inspection result row: the description, the result text and its color, the unit, and a
 * reference text built from the item's condition code and reference value.
 */
package app.inspection.result

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ext.stringOf
import app.ext.toDisplayText
import app.flow.ext.setTextViewColor
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionResultItemBean
import com.norvivex.slm.databinding.ItemInspectionResultBinding
import com.mitara.base.adapter.BindViewHolder

class ResultItemBinder : BindItemBinder<ItemInspectionResultBinding, InspectionResultItemBean>() {
    override fun getLayoutRes(): Int = R.layout.item_inspection_result

    override fun createBinding(itemView: View): ItemInspectionResultBinding {
        return ItemInspectionResultBinding.bind(itemView)
    }

    override fun bindItem(
        binding: ItemInspectionResultBinding,
        holder: BindViewHolder<InspectionResultItemBean>,
        item: InspectionResultItemBean
    ) {
        binding.tvDesc.text = item.fieldDesc.toDisplayText()
        // The two status codes below show a fixed message in place of the measured value.
        binding.tvResult.text = when (item.result) {
            "no_data" -> stringOf(R.string.item_inspection_record_no_data)
            "config_error" -> stringOf(R.string.item_inspection_record_config_error)
            else -> item.value.toDisplayText()
        }
        // The color is chosen separately from the text, so no_data and config_error rows fall
        // through to text_color3.
        binding.tvResult.setTextViewColor(
            when (item.result) {
                "normal" -> R.color.fixed_text_color5
                "error" -> R.color.fixed_bg_color2
                else -> R.color.text_color3
            }
        )
        binding.tvUnit.text = item.fieldUnit.toDisplayText()
        // The match ignores case, so "GTE" and "gte" both give GTE; an unknown or null code gives
        // null.
        val condition =
            ReferenceCondition.values().firstOrNull { it.condition.equals(item.referenceCondition, ignoreCase = true) }
        val referenceText: String = when {
            condition == null -> "".toDisplayText()
            condition == ReferenceCondition.RANGE -> {
                // a range is given as "min,max", with an ASCII or a full-width comma
                val values = item.referenceValue?.let { Regex(",|\uff0c").split(it) }.orEmpty()
                // "10,20" shows as 10-20. With fewer than two parts, as in "10", the row gets
                // empty display text; extra parts are dropped, so "1,2,3" shows 1-2.
                if (values.isNotEmpty() && values.size > 1) {
                    "${values[0]}${condition.symbol}${values[1]}"
                } else "".toDisplayText()
            }

            else -> item.referenceValue?.let { (condition.symbol + it).toDisplayText() } ?: "".toDisplayText()
        }
        binding.tvReference.text = referenceText
    }
}
