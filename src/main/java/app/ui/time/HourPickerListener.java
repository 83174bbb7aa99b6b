/*
 * Handles an hour-wheel selection. It looks up the hour at the chosen index in the range for
 * curTime's year, month and day, sets HOUR_OF_DAY on curTime and applies it again with setTime.
 */
package app.ui.time;

import app.picker.listener.OnPickerValueListener;

import com.norvivex.slm.dialog.time.TimePicker;

import java.util.Calendar;

public final class HourPickerListener implements OnPickerValueListener {

    public final TimePicker picker;

    public HourPickerListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueSelected(int index) {
        // 选中小时
        final TimePicker picker = this.picker;
        {
            final int year = picker.curTime.get(Calendar.YEAR);
            final int month = picker.curTime.get(Calendar.MONTH);
            final int day = picker.curTime.get(Calendar.DAY_OF_MONTH);
            // Year, month and day are read from curTime first because the hour range is fetched
            // for that date, so the index is read against the list for the current day.
            final int hour = ((Number) picker.getHoursRange(year, month, day).get(index)).intValue();
            // 更新curTime
            picker.curTime.set(Calendar.HOUR_OF_DAY, hour);
            // HOUR_OF_DAY is the 24-hour field, so the range value is stored without any AM/PM
            // handling.
            picker.setTime(picker.curTime);
        }
    }
}
