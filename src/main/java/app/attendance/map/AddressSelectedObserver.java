/*
 * Reacts to the result of an address selection on the clock-in map by closing the loading
 * indicator, storing the chosen address as the view model's target and redrawing the target
 * overlay. When that target has both coordinates, it also animates the map to it at zoom 16.5. It
 * then posts event 1 to the daily, work-order trip, follow-up trip and records fragments. The
 * emitted HttpResult is cast but its content is not read, so these steps run on every emission.
 */
package app.attendance.map;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;
import com.norvivex.slm.ui.attendance.map.ClockInMapActivity;
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment;
import com.mitara.bdmap.MapViewLifecycleBoundObserver;

public final class AddressSelectedObserver
  implements Observer
{
  public final ClockInMapActivity activity;
  /**
   * The address handed in at construction; this value, not the emitted one, becomes the target.
   */
  public final AddressBean address;
  
  public AddressSelectedObserver(ClockInMapActivity paramClockInMapActivity, AddressBean paramAddressBean)
  {
    this.activity = paramClockInMapActivity;
    this.address = paramAddressBean;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    ClockInMapActivity localClockInMapActivity = this.activity;
    AddressBean localAddressBean = this.address;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localClockInMapActivity, "this$0");
    Intrinsics.checkNotNullParameter(localAddressBean, "$address");
    localClockInMapActivity.dismissLoading();
    // The target is set before drawTargetOverlay runs and before the coordinates are read back, so
    // both of them see the new address.
    localClockInMapActivity.getViewModel().targetAddress = localAddressBean;
    localClockInMapActivity.drawTargetOverlay();
    AddressBean localAddressBean1 = localClockInMapActivity.getViewModel().targetAddress;
    Double localLat;
    if (localAddressBean1 == null) {
      localLat = null;
    } else {
      localLat = localAddressBean1.getLat();
    }
    AddressBean localAddressBean2 = localClockInMapActivity.getViewModel().targetAddress;
    Double localLng;
    if (localAddressBean2 == null) {
      localLng = null;
    } else {
      localLng = localAddressBean2.getLng();
    }
    // Both coordinates must be present; a target with a latitude but a null longitude, for
    // example, leaves the camera where it is.
    if ((localLat != null) && (localLng != null))
    {
      // If mapObserver was never assigned, this throws an uninitialized-property exception rather
      // than skipping the camera move.
      MapViewLifecycleBoundObserver localMapViewLifecycleBoundObserver = localClockInMapActivity.mapObserver;
      if (localMapViewLifecycleBoundObserver == null)
      {
        Intrinsics.throwUninitializedPropertyAccessException("mapObserver");
        throw null;
      }
      localMapViewLifecycleBoundObserver.animateToLocation(localLat, localLng, 16.5F);
    }
    // Each of the four fragment classes receives the same event code 1 with no payload, after the
    // map work above.
    ViewUtils.postEvent(AttendanceDailyFragment.class, 1, null);
    ViewUtils.postEvent(AttendanceWorkOrderBusinessTripFragment.class, 1, null);
    ViewUtils.postEvent(AttendanceFlowUpBusinessTripFragment.class, 1, null);
    ViewUtils.postEvent(AttendanceRecordsFragment.class, 1, null);
  }
}
