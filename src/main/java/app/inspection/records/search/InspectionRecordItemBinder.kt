/*
 * Fills one inspection-record row of a list. The binder supplies the row layout and binds its
 * views, then writes the record's name, time and counts into them. It also attaches a click
 * listener that opens that record's report.
 */
package app.inspection.records.search

import android.view.View
import app.ext.formatTime
import app.ext.toDisplayText
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionRecord
import com.norvivex.slm.databinding.ItemInspectionRecordBinding
import com.mitara.base.adapter.BindViewHolder

class InspectionRecordItemBinder: BindItemBinder<ItemInspectionRecordBinding, InspectionRecord>() {

    override fun createBinding(itemView: View): ItemInspectionRecordBinding {
        return ItemInspectionRecordBinding.bind(itemView)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_inspection_record
    }

    override fun bindItem(
        binding: ItemInspectionRecordBinding,
        holder: BindViewHolder<InspectionRecord>,
        item: InspectionRecord
    ) {
        with(binding) {
            tvName.text = item.inspectionRuleName.toDisplayText()
            // The time is formatted first, so toDisplayText works on the formatted string.
            tvTime.text = formatTime(item.inspectionTime).toDisplayText()
            // Counts become strings first, so they go through the same display conversion as the
            // text fields.
            tvDeviceCount.text = item.deviceCount.toString().toDisplayText()
            tvNormalCount.text = item.normalCount.toString().toDisplayText()
            tvExceptionCount.text = item.errorCount.toString().toDisplayText()
            // A new listener is set on each bind, so a reused row opens the record it now shows
            // and not an earlier one.
            root.setOnClickListener(InspectionRecordClickListener(item))
        }
    }
}
