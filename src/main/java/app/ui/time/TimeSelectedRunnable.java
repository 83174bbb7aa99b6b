/*
 * Runnable that hands a fixed time value to the dialog's time-selected listener when run; the
 * value is captured when the runnable is built, not read at run time.
 */
package app.ui.time;

import com.norvivex.slm.dialog.time.TimePickerDialog;

public final class TimeSelectedRunnable implements Runnable {

    public final TimePickerDialog dialog;
    public final long time;

    public TimeSelectedRunnable(TimePickerDialog dialog, long time) {
        this.dialog = dialog;
        this.time = time;
    }

    @Override
    public void run() {
        dialog.getTimeSelectedListener().invoke(time);
    }
}
