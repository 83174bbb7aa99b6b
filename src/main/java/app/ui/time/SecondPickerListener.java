/*
 * Handles a second-wheel selection. It reads year, month, day, hour and minute from curTime, picks
 * the second at the chosen index from the range for that minute, stores it in SECOND and applies
 * curTime again with setTime.
 */
package app.ui.time;

import app.picker.listener.OnPickerValueListener;

import com.norvivex.slm.dialog.time.TimePicker;

import java.util.Calendar;

public final class SecondPickerListener implements OnPickerValueListener {

    public final TimePicker picker;

    public SecondPickerListener(TimePicker picker) {
        this.picker = picker;
    }

    @Override
    public void onValueSelected(int index) {
        // 选中秒数
        final TimePicker picker = this.picker;
        {
            final int year = picker.curTime.get(Calendar.YEAR);
            final int month = picker.curTime.get(Calendar.MONTH);
            final int day = picker.curTime.get(Calendar.DAY_OF_MONTH);
            final int hour = picker.curTime.get(Calendar.HOUR_OF_DAY);
            final int minute = picker.curTime.get(Calendar.MINUTE);
            // All five fields are read from curTime at selection time, so the lookup uses whatever
            // the other wheels last wrote there. The list entry is unboxed through Number.
            final int second = ((Number) picker.getSecondsRange(year, month, day, hour, minute).get(index)).intValue();
            // 更新curTime
            picker.curTime.set(Calendar.SECOND, second);
            picker.setTime(picker.curTime);
        }
    }
}
