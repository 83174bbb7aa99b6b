/*
 * Fills one alarm record row of a list from an AlarmRecord, using the item_alarm_record layout and
 * its generated view binding. Most detail lines are built the same way: a string resource label
 * coloured text_color1, four spaces, then the record's value coloured text_color3. The parsed
 * WarningStatus sets the status label colour and hides the end button for ended alarms. Click
 * listeners are created fresh on each bind, so a recycled row acts on the record it currently
 * shows.
 */
package app.alarm.repository.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norvivex.slm.R
import com.norvivex.slm.SLMApplication
import com.norvivex.slm.bean.AlarmRecord
import com.norvivex.slm.databinding.ItemAlarmRecordBinding
import com.mitara.base.adapter.BindViewHolder
import app.model.enums.DateTimePattern
import app.model.enums.WarningStatus
import app.ui.span.setForegroundColor
import app.ui.binding.adapter.BindItemBinder
import app.ext.colorOf
import app.ext.formatTime
import app.ext.displayText as safeText

class AlarmRecordItemBinder : BindItemBinder<ViewBinding, AlarmRecord>() {
    override fun getLayoutRes(): Int = R.layout.item_alarm_record

    override fun createBinding(itemView: View): ViewBinding = ItemAlarmRecordBinding.bind(itemView)

    /**
     * The binding must be an ItemAlarmRecordBinding; any other type fails the cast.
     */
    override fun bindItem(binding: ViewBinding, holder: BindViewHolder<AlarmRecord>, item: AlarmRecord) {
        with(binding as ItemAlarmRecordBinding) {
            val alarmRecord = item
            val context = rootLayout.context

            titleText.text = alarmRecord.content
            // fromStatus maps the raw warningStatus code to the enum whose textColor tints the
            // label, while the label text itself comes from warningStatusName.
            val status = WarningStatus.fromStatus(alarmRecord.warningStatus)
            labelView.text = alarmRecord.warningStatusName
            labelView.setTextColor(context.colorOf(status.textColor))
            flBtnEnd.visibility = if (status == WarningStatus.END) View.GONE else View.VISIBLE

            val typeText = SpannableStringBuilder()
                .append(SLMApplication.sApp.getString(R.string.item_alarm_record_tv).setForegroundColor(context.colorOf(R.color.text_color1)))
                .append("    ")
                .append(alarmRecord.typeName.safeText.setForegroundColor(context.colorOf(R.color.text_color3)))
            firstText.text = typeText
            secondText.text = typeText
            secondText.text = SpannableStringBuilder()
                .append(SLMApplication.sApp.getString(R.string.item_alarm_record_tv1).setForegroundColor(context.colorOf(R.color.text_color1)))
                .append("    ")
                .append(alarmRecord.deviceName.safeText.setForegroundColor(context.colorOf(R.color.text_color3)))
            thirdText.text = SpannableStringBuilder()
                .append(SLMApplication.sApp.getString(R.string.item_alarm_record_tv2).setForegroundColor(context.colorOf(R.color.text_color1)))
                .append("    ")
                .append(alarmRecord.customerName.safeText.setForegroundColor(context.colorOf(R.color.text_color3)))
            // A missing occurrence time falls back to 0L, so formatTime always receives a value
            // rather than null; the recovery time below is handled the same way.
            val occurringTime = alarmRecord.occurringTime ?: 0L
            fourthText.text = SpannableStringBuilder()
                .append(SLMApplication.sApp.getString(R.string.item_alarm_record_tv3).setForegroundColor(context.colorOf(R.color.text_color1)))
                .append("    ")
                .append(formatTime(occurringTime, DateTimePattern.YMDHM).setForegroundColor(context.colorOf(R.color.text_color3)))
            val recoveryTime = alarmRecord.recoveryTime ?: 0L
            tv4.text = SpannableStringBuilder()
                .append(SLMApplication.sApp.getString(R.string.item_alarm_record_tv4).setForegroundColor(context.colorOf(R.color.text_color1)))
                .append("    ")
                .append(formatTime(recoveryTime, DateTimePattern.YMDHM).setForegroundColor(context.colorOf(R.color.text_color3)))
            // The recovery-time line is hidden when the raw warningStatus equals 1, a check
            // separate from the WarningStatus enum comparison used for the end button.
            tv4.visibility = if (alarmRecord.warningStatus == 1) View.GONE else View.VISIBLE

            // Levels of 3 and above use fixed_text_color4, while lower levels and a null level
            // (treated as 0) use fixed_text_color2, so level 3 gets colour 4 and level 2 gets
            // colour 2.
            level.setTextColor(level.context.colorOf(
                if ((alarmRecord.level ?: 0) >= 3) {
                    R.color.fixed_text_color4
                } else {
                    R.color.fixed_text_color2
                }
            ))
            level.text = alarmRecord.levelName
            // The level badge and the warranty badge below are hidden when their name is null or
            // empty, so no blank badge is shown.
            level.visibility = if (alarmRecord.levelName.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            qualityGuarantee.text = alarmRecord.deviceWarrantyStatusName
            qualityGuarantee.visibility = if (alarmRecord.deviceWarrantyStatusName.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // Listeners are reassigned on every bind, which replaces any listener set for a
            // previous record on this recycled view.
            flBtnNewWorkOrder.setOnClickListener(AlarmHelpClickListener())
            flBtnEnd.setOnClickListener(EndAlarmClickListener(alarmRecord))
            llItem.setOnClickListener(AlarmDetailClickListener(alarmRecord))
        }
    }
}
