package app.attendance.businessTrip.workOrder;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;

import kotlin.jvm.internal.Intrinsics;

// Passes an observed address to the view model and updates the clock-in scope state
public final class WorkOrderAddressObserver implements Observer {

    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderAddressObserver(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceWorkOrderBusinessTripFragment fragment = this.fragment;
        AddressBean address = (AddressBean) obj;

        int i = AttendanceWorkOrderBusinessTripFragment.instanceId;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model gets the new location before isScopeIn() and refresh() below are called.
        fragment.getViewModel().updateLocation(address.getAddress(), address.getLat(), address.getLng());

        // Without a loaded work order the scope is left untouched and the clock-in view keeps its
        // previous state.
        if (fragment.getViewModel().workOrderLiveData.getValue() != null) {
            boolean isScopeIn = fragment.getViewModel().isScopeIn();
            FragmentAttendanceBusinessTripBinding binding = fragment.binding;
            // An unset binding throws UninitializedPropertyAccessException rather than silently
            // skipping the scope update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.attendanceClockIn.setScopeIn(isScopeIn);
        }

        // Refresh runs only when needsRefresh is set, and always after the location update.
        if (fragment.getViewModel().needsRefresh) {
            fragment.getViewModel().refresh();
        }
    }
}
