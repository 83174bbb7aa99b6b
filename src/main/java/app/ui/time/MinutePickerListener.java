/*
 * Handles a minute-wheel selection. It reads year, month, day and hour from curTime, takes the
 * minute at the chosen index from the range for that hour, sets it on curTime and calls setTime
 * with the updated calendar.
 */
package app.ui.time;

import app.picker.listener.OnPickerValueListener;

import com.norvivex.slm.dialog.time.TimePicker;

import java.util.Calendar;

public final class MinutePickerListener implements OnPickerValueListener {

    public final TimePicker picker;

    public MinutePickerListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueSelected(int index) {
        // 选中分钟
        final TimePicker picker = this.picker;
        {
            final int year = picker.curTime.get(Calendar.YEAR);
            final int month = picker.curTime.get(Calendar.MONTH);
            final int day = picker.curTime.get(Calendar.DAY_OF_MONTH);
            final int hour = picker.curTime.get(Calendar.HOUR_OF_DAY);
            // The index is a position in getMinutesRange, not a minute: with a range starting at
            // 30, index 2 picks minute 32.
            final int minute = ((Number) picker.getMinutesRange(year, month, day, hour).get(index)).intValue();
            // 更新curTime
            picker.curTime.set(Calendar.MINUTE, minute);
            // curTime is changed in place and then passed to setTime, so setTime receives the same
            // Calendar object.
            picker.setTime(picker.curTime);
        }
    }
}
