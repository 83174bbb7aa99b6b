/*
 * Dismisses the fragment's loading indicator, then on a successful result has the daily view model
 * fetch today's clock-in records again; on failure, shows the result message as a toast.
 */
package app.attendance.clockin;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;

import app.res.ids.CollectionUtils;

public final class ReloadObserver implements Observer {
    public final AttendanceDailyFragment fragment;

    public ReloadObserver(AttendanceDailyFragment attendanceDailyFragment) {
        this.fragment = attendanceDailyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        // Dismissing before the branch closes the indicator on failure too.
        this.fragment.dismissLoading();
        if (result.isSuccessful()) {
            this.fragment.getDailyViewModel().getTodayClockInRecords();
        } else {
            CollectionUtils.showToast(result.getMsg());
        }
    }
}
