/*
 * Ends the clock-in screen when a request finishes. The loading indicator is dismissed first on
 * both paths; then a successful result closes the activity, and a failed one shows the server
 * message as a toast and keeps the screen open.
 */
package app.attendance.map;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity;

public final class ClockInFinishObserver
  implements Observer
{
  public final ClockInMapActivity activity;
  
  public ClockInFinishObserver(ClockInMapActivity paramClockInMapActivity)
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
    if (localHttpResult.isSuccessful()) {
      localClockInMapActivity.finish();
    } else {
      ViewUtils.showToast(localHttpResult.getMsg());
    }
  }
}
