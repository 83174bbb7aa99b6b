/*
 * Handles the attendance-config request for the clock-in map. A successful result with non-null
 * data is stored as the view model's attendanceConfig, and onConfigLoaded runs in every case, so
 * the activity carries on even when loading fails.
 */
package app.attendance.map;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AttendanceConfig;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity;

public final class AttendanceConfigObserver
  implements Observer
{
  public final ClockInMapActivity activity;
  
  public AttendanceConfigObserver(ClockInMapActivity paramClockInMapActivity)
  {
    this.activity = paramClockInMapActivity;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    ClockInMapActivity localClockInMapActivity = this.activity;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localClockInMapActivity, "this$0");
    if ((localHttpResult.isSuccessful()) && (localHttpResult.getData() != null))
    {
      localClockInMapActivity.getViewModel().attendanceConfig = ((AttendanceConfig)localHttpResult.getData());
      localClockInMapActivity.onConfigLoaded();
      return;
    }
    // On failure or null data, attendanceConfig is left as it was before this emission.
    localClockInMapActivity.onConfigLoaded();
  }
}
