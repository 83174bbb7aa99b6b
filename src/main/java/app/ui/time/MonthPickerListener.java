/*
 * Handles a month-wheel selection. It converts the 1-based month from getMonthsRange to Calendar's
 * 0-based MONTH field. When the current day would not fit in the target month, it first moves the
 * day to the first entry of that month's day list.
 */
package app.ui.time;

import app.picker.listener.OnPickerValueListener;

import com.norvivex.slm.dialog.time.TimePicker;

import java.util.Calendar;

public final class MonthPickerListener implements OnPickerValueListener {

    public final TimePicker picker;

    public MonthPickerListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueSelected(int index) {
        // 选中月份
        final TimePicker picker = this.picker;
        {
            final int year = picker.curTime.get(Calendar.YEAR);
            // Subtracting 1 converts the range value to the 0-based Calendar field: an entry of 3
            // becomes 2.
            final int month = ((Number) picker.getMonthsRange(year).get(index)).intValue() - 1;
            final Calendar temp = Calendar.getInstance();
            temp.setTime(picker.curTime.getTime());
            temp.set(Calendar.MONTH, month);
            // The copy is set to the new month; if its MONTH then differs, the day overflowed into
            // the following month. For example, with curTime on 31 January, picking February gives
            // 3 March in a non-leap year, so the day is reset first. Setting the day before the
            // month keeps curTime itself from rolling over.
            if (month != temp.get(Calendar.MONTH)) {
                final int day = ((Number) picker.getDaysInMonth(year, month).get(0)).intValue();
                picker.curTime.set(Calendar.DAY_OF_MONTH, day);
            }
            // 更新curTime
            picker.curTime.set(Calendar.MONTH, month);
            picker.setTime(picker.curTime);
        }
    }
}
