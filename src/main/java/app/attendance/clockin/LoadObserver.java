/*
 * On a successful result, asks the fragment's daily view model to fetch today's clock-in records;
 * on failure, shows the result message as a toast. Unlike ReloadObserver, it does not dismiss the
 * loading indicator.
 */
package app.attendance.clockin;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;

import app.res.ids.CollectionUtils;

public final class LoadObserver implements Observer {
    public final AttendanceDailyFragment fragment;

    public LoadObserver(AttendanceDailyFragment attendanceDailyFragment) {
        this.fragment = attendanceDailyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        HttpResult result = (HttpResult) obj;
        if (result.isSuccessful()) {
            this.fragment.getDailyViewModel().getTodayClockInRecords();
        } else {
            CollectionUtils.showToast(result.getMsg());
        }
    }
}
