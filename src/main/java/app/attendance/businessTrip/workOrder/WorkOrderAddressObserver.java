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

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model gets the new location before isWithinScope() and getWorkOrders() below are called.
        fragment.getViewModel().setCurrentAddress(address.getAddress(), address.getLat(), address.getLng());

        // Without a loaded work order the scope is left untouched and the clock-in view keeps its
        // previous state.
        if (fragment.getViewModel().getWorkOrder().getValue() != null) {
            boolean isScopeIn = fragment.getViewModel().isWithinScope();
            FragmentAttendanceBusinessTripBinding binding = fragment.binding;
            // An unset binding throws UninitializedPropertyAccessException rather than silently
            // skipping the scope update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.attendanceClockIn.setScopeIn(isScopeIn);
        }

        // The list is loaded only on the first load, and always after the location update.
        if (fragment.getViewModel().getFirstLoad()) {
            fragment.getViewModel().getWorkOrders();
        }
    }
}
