/*
 * Paired with LocationResultCallback, which opens the loading popup and passes in the AddressBean
 * it sent to the server; this observer closes that popup whatever the result. On success the text
 * and map circle come from that local AddressBean, not from the response, and event 1 goes to the
 * daily, work-order trip, follow-up trip and records fragments.
 */
package app.attendance.workorder.coroutine;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityWorkOrderLocationBinding;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;
import com.norvivex.slm.ui.attendance.orderUpdate.WorkOrderLocationActivity;
import com.norvivex.slm.ui.attendance.records.AttendanceRecordsFragment;
import app.res.ids.CollectionUtils.ViewUtils;

/**
 * Observes the work-order address update and, once the server saved it, shows the address chosen in the picker.
 */
public final class WorkOrderAddressObserver
  implements Observer
{
  public final WorkOrderLocationActivity activity;
  /**
   * The address sent in the update request; the response body is never read, so this is the only
   * source of what gets shown.
   */
  public final AddressBean address;
  
  public WorkOrderAddressObserver(WorkOrderLocationActivity paramWorkOrderLocationActivity, AddressBean paramAddressBean)
  {
    this.activity = paramWorkOrderLocationActivity;
    this.address = paramAddressBean;
  }
  
  @Override
  public final void onChanged(Object paramObject)
  {
    WorkOrderLocationActivity localWorkOrderLocationActivity = this.activity;
    AddressBean localAddressBean = this.address;
    HttpResult localHttpResult = (HttpResult)paramObject;
    Intrinsics.checkNotNullParameter(localWorkOrderLocationActivity, "this$0");
    // The popup is dismissed before the success check so that it closes on the failure path as
    // well.
    localWorkOrderLocationActivity.dismissLoading();
    // A failed update shows its message and leaves the old address in place.
    if (!localHttpResult.isSuccessful()) {
      ViewUtils.showToast(localHttpResult.getMsg());
      return;
    }
    ActivityWorkOrderLocationBinding localActivityWorkOrderLocationBinding = localWorkOrderLocationActivity.binding;
    if (localActivityWorkOrderLocationBinding != null)
    {
      // The saved address is shown and marked.
      localActivityWorkOrderLocationBinding.addressText.setText(localAddressBean.getAddress());
      // toLatLng turns the saved address into map coordinates for setCircleOptions; the camera
      // itself is not moved by this observer.
      localWorkOrderLocationActivity.setCircleOptions(localAddressBean.toLatLng());
      ViewUtils.postEvent(AttendanceDailyFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceWorkOrderBusinessTripFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceFlowUpBusinessTripFragment.class, 1, null);
      ViewUtils.postEvent(AttendanceRecordsFragment.class, 1, null);
      return;
    }
    // Reached only when binding is still null, which means the success arrived before the view was
    // bound.
    Intrinsics.throwUninitializedPropertyAccessException("binding");
    throw null;
  }
}
