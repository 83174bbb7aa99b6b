/*
 * Fills one alarm-record list row from an EquipmentAlarmRecord and wires its buttons. Each
 * labelled line is built as a SpannableStringBuilder: a caption in text_color1, four spaces, then
 * the value in text_color3. A null value goes through orPlaceholder, and a null time goes to
 * formatTime as 0L. The status, level and warranty fields decide colours and which views show. New
 * click listeners are attached on every bind, so a recycled row always acts on the record it
 * currently shows.
 */
package app.equipment.alarm

import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import app.model.enums.DateTimePattern
import app.model.enums.WarningStatus
import app.ext.formatTime
import app.ext.getColorCompat
import app.ext.toDisplayText as orPlaceholder
import app.ui.binding.adapter.BindItemBinder
import app.ui.span.setForegroundColor
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.EquipmentAlarmRecord
import com.norvivex.slm.databinding.ItemAlarmRecordBinding
import com.mitara.base.adapter.BindViewHolder

class AlarmRecordItemBinder : BindItemBinder<ViewBinding, EquipmentAlarmRecord>() {

    override fun getLayoutRes(): Int {
        return R.layout.item_alarm_record
    }

    override fun createBinding(itemView: View): ViewBinding {
        return ItemAlarmRecordBinding.bind(itemView)
    }

    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<EquipmentAlarmRecord>, item: EquipmentAlarmRecord) {
        // Assumes the binding comes from createBinding; any other type throws ClassCastException.
        val binding = binding as ItemAlarmRecordBinding
        val model = item
        val viewContext = binding.rootLayout.context
        binding.titleText.text = model.content
        // The status enum sets the label's text colour and whether the end button shows, but the
        // label text comes from warningStatusName.
        val status = WarningStatus.fromStatus(model.warningStatus)
        binding.labelView.text = model.warningStatusName
        binding.labelView.setTextColor(
            viewContext.getColorCompat(status.textColor)
        )
        // An alarm that has already ended gets no end button. Its flBtnEnd listener is still set
        // below.
        binding.flBtnEnd.visibility = if (status == WarningStatus.END) View.GONE else View.VISIBLE

        var builder2 = SpannableStringBuilder()

        var builder3 = builder2.append(
            SLMApplication.sApp.getString(R.string.item_alarm_record_tv).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color1)
            )
        ).append("    ").append(
            orPlaceholder(model.typeName).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color3)
            )
        )


        // The same type line goes to both firstText and tv1. The assignment further down then
        // replaces tv1's text with the device line.
        binding.firstText.text = builder3
        binding.tv1.text = builder3

        binding.tv1.isVisible = false
        builder2 = SpannableStringBuilder()

        builder3 = builder2.append(
            SLMApplication.sApp.getString(R.string.item_alarm_record_tv1).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color1)
            )
        ).append("    ").append(
            orPlaceholder(model.deviceName).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color3)
            )
        )

        binding.tv1.text = builder3

        binding.tv2.isVisible = false
        builder2 = SpannableStringBuilder()

        builder3 = builder2.append(
            SLMApplication.sApp.getString(R.string.item_alarm_record_tv2).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color1)
            )
        ).append("    ").append(
            orPlaceholder(model.customerName).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color3)
            )
        )

        binding.tv2.text = builder3
        builder2 = SpannableStringBuilder()

        builder3 = builder2.append(
            SLMApplication.sApp.getString(R.string.item_alarm_record_tv3).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color1)
            )
        ).append("    ").append(
            (formatTime(model.occurringTime
                    ?: 0L, DateTimePattern.YMDHM)).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color3)
            )
        )

        binding.fourthText.text = builder3
        builder2 = SpannableStringBuilder()

        builder3 = builder2.append(
            SLMApplication.sApp.getString(R.string.item_alarm_record_tv4).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color1)
            )
        ).append("    ").append(
            (formatTime(model.recoveryTime
                    ?: 0L, DateTimePattern.YMDHM)).setForegroundColor(
                viewContext.getColorCompat(R.color.text_color3)
            )
        )

        binding.tv4.text = builder3
        // This tests the raw warningStatus int against 1, not the WarningStatus enum used above.
        // Status 1 hides the recovery line; any other value, including null, shows it.
        binding.tv4.visibility =
            if (model.warningStatus == 1) View.GONE
            else View.VISIBLE
        val levelLabel = binding.level
        levelLabel.setTextColor(
            levelLabel.context.getColorCompat(
                if ((model.level ?: 0) >= 3) R.color.fixed_text_color4 else R.color.fixed_text_color2
            )
        )
        levelLabel.text = model.levelName
        // The level and warranty labels are hidden when their text is null or empty, so blank tags
        // take no space.
        levelLabel.visibility =
            if (model.levelName.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.qualityGuarantee.text = model.warrantyStatusName
        binding.qualityGuarantee.visibility = if (model.warrantyStatusName.isNullOrEmpty()) View.GONE
        else View.VISIBLE

        // The new-work-order button does not receive the record; its listener only opens the
        // repair form.
        binding.flBtnNewWorkOrder.setOnClickListener(EndAlarmBackClickListener())
        binding.flBtnEnd.setOnClickListener(EndAlarmClickListener(model))

        /* 点击条目 */
        binding.llItem.setOnClickListener(AlarmDetailsClickListener(model))
    }
} // AlarmRecordItemBinder
