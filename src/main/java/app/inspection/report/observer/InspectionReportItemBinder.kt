/*
 * Supplies the layout, the view binding and the data binding for one inspection report row in a
 * BindItemBinder-driven list. createBinding resolves each child view once per item view, wraps
 * them in ItemInspectionReportBinding and attaches a click listener that shares this binder's view
 * model. bindItem then fills the row and stores the report as the root tag, which that listener
 * reads on tap.
 */
package app.inspection.report.observer

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import app.ext.toDisplayText
import app.flow.ext.setTextViewColor
import app.ui.binding.adapter.BindItemBinder
import com.norvivex.slm.R
import com.norvivex.slm.bean.InspectionReport
import com.norvivex.slm.databinding.ItemInspectionReportBinding
import com.norvivex.slm.ui.inspection.report.InspectionReportViewModel
import com.mitara.base.adapter.BindViewHolder

class InspectionReportItemBinder(
    val viewModel: InspectionReportViewModel
) : BindItemBinder<ViewBinding, InspectionReport>() {
    /**
     * The layout inflated for each row; createBinding expects its root to be a ConstraintLayout
     * holding the seven views looked up below.
     */
    override fun getLayoutRes(): Int = R.layout.item_inspection_report

    override fun createBinding(itemView: View): ViewBinding {
        // Looks up every view of the item; the first missing one is reported by its resource name
        var missingId = R.id.imageView3
        val imageView3 = itemView.findViewById<ImageView>(R.id.imageView3)
        if (imageView3 != null) {
            missingId = R.id.textView19
            val textView19 = itemView.findViewById<TextView>(R.id.textView19)
            if (textView19 != null) {
                missingId = R.id.textView21
                val textView21 = itemView.findViewById<TextView>(R.id.textView21)
                if (textView21 != null) {
                    missingId = R.id.tv_customer_name
                    val tvCustomerName = itemView.findViewById<TextView>(R.id.tv_customer_name)
                    if (tvCustomerName != null) {
                        missingId = R.id.tv_device_name
                        val tvDeviceName = itemView.findViewById<TextView>(R.id.tv_device_name)
                        if (tvDeviceName != null) {
                            missingId = R.id.tv_exception_count
                            val tvExceptionCount = itemView.findViewById<TextView>(R.id.tv_exception_count)
                            if (tvExceptionCount != null) {
                                missingId = R.id.tv_normal_count
                                val tvNormalCount = itemView.findViewById<TextView>(R.id.tv_normal_count)
                                if (tvNormalCount != null) {
                                    // This is reached only when all seven views exist, and the
                                    // cast requires the item root to be a ConstraintLayout.
                                    val binding = ItemInspectionReportBinding(
                                        itemView as ConstraintLayout,
                                        imageView3,
                                        textView19,
                                        textView21,
                                        tvCustomerName,
                                        tvDeviceName,
                                        tvExceptionCount,
                                        tvNormalCount,
                                    )
                                    // One listener is created per item view at binding time; it
                                    // reads the report from the view tag at click time, so
                                    // rebinding needs no new listener.
                                    itemView.setOnClickListener(InspectionReportClickListener(this))
                                    return binding
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the id that failed into its resource name for the exception message.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    @SuppressLint("SetTextI18n")
    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<InspectionReport>, data: InspectionReport) {
        // This cast assumes views come from createBinding, or it throws ClassCastException.
        val binder = binding as ItemInspectionReportBinding
        val reportItem = data
        val context = binder.root.context
        // Stored for the click listener, which casts the tag back to InspectionReport.
        binder.root.setTag(reportItem)
        binder.tvDeviceName.text = context.getString(R.string.item_equipment_name) + " " + reportItem.deviceName
        binder.tvCustomerName.text = reportItem.customerName.toDisplayText()
        // Null counts show as 0; for example, errorCount null and normalCount 3 give "0" in the
        // default color and "3" in fixed_text_color5.
        val errorCount = (reportItem.errorCount ?: 0)
        val normalCount = (reportItem.normalCount ?: 0)
        // Only a positive count gets the highlight color; zero or a negative count uses the
        // default.
        binder.tvNormalCount.setTextViewColor(if (normalCount > 0) R.color.fixed_text_color5 else R.color.color_inspection_report_default)
        binder.tvExceptionCount.setTextViewColor(if (errorCount > 0) R.color.fixed_text_color2 else R.color.color_inspection_report_default)
        binder.tvNormalCount.text = normalCount.toString()
        binder.tvExceptionCount.text = errorCount.toString()
    }
}
