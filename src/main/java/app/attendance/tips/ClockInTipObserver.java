package app.attendance.tips;

import android.graphics.Typeface;

import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.ui.main.MainActivity;

import app.ext.CommonExtKt;
import app.model.enums.AttendanceEvent;

/**
 * @Description：打卡提示
 */
public final class ClockInTipObserver implements Observer {

    public final MainActivity activity;

    public ClockInTipObserver(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the clock-in tip dialog for each event that is not null.
     */
    @Override
    public void onChanged( Object o) {
        AttendanceEvent it=( AttendanceEvent) o;
        if (it != null) {
            // The click listener keeps the event, so the dialog's button can act on the event that
            // opened it.
            // Java names every argument: the defaults of showTipDialog, then the confirm action.
            CommonExtKt.showTipDialog(this.activity,
                    activity.getString(R.string.attendance_clock_in_tip),
                    activity.getString(R.string.dialog_tip_title), true, Typeface.DEFAULT_BOLD, null, null, true,
                    activity.getString(R.string.dialog_tip_btn_cancel), activity.getString(R.string.dialog_tip_btn_confirm),
                    NoOpViewClickListener.INSTANCE, new ClockInClickListener(it,activity));
        }
    }
}
