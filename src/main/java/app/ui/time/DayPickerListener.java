/*
 * Handles a day-wheel selection in the time picker. It maps the wheel index to a day from the list
 * for curTime's year and month, writes that day into curTime, and passes curTime back through
 * setTime.
 */
package app.ui.time;

import app.picker.listener.OnPickerValueListener;

import com.norvivex.slm.dialog.time.TimePicker;

import java.util.Calendar;

public final class DayPickerListener implements OnPickerValueListener {

    public final TimePicker picker;

    public DayPickerListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueSelected(int index) {
        // 选中天
        final TimePicker picker = this.picker;
        {
            final int year = picker.curTime.get(Calendar.YEAR);
            final int month = picker.curTime.get(Calendar.MONTH);
            // The index is a position in the getDaysInMonth list, not a day number: index 4 of a
            // list starting at 1 gives day 5.
            final int day = ((Number) picker.getDaysInMonth(year, month).get(index)).intValue();
            // 更新curTime
            picker.curTime.set(Calendar.DAY_OF_MONTH, day);
            picker.setTime(picker.curTime);
        }
    }
}
