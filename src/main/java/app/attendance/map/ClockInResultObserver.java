/*
 * Handles the clock-in submission result after dismissing the loading indicator. On success it
 * posts event 1 to the daily, work-order trip, follow-up trip and records fragments and then
 * finishes the activity. On failure it shows the server message as a toast and leaves the screen
 * open.
 */
package app.attendance.map;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity;
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment;

public final class ClockInResultObserver
  implements Observer
{
  public final ClockInMapActivity activity;
  
  public ClockInResultObserver(ClockInMapActivity paramClockInMapActivity)
  {
    this.activity = paramClockInMapActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    ClockInMapActivity localClockInMapActivity = this.activity;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localClockInMapActivity, "this$0");
    localClockInMapActivity.dismissLoading();
    if (localHttpResult.isSuccessful())
    {
      // All four events are posted before finish is called, in this fixed order, and none of them
      // carries data from the result.
      ViewUtils.postEvent(AttendanceDailyFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceWorkOrderBusinessTripFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceFlowUpBusinessTripFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceRecordsFragment.class, 1, null);
      localClockInMapActivity.finish();
    }
    else
    {
      ViewUtils.showToast(localHttpResult.getMsg());
    }
  }
}
