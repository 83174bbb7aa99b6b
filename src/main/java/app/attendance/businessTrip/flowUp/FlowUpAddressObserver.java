package app.attendance.businessTrip.flowUp;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.databinding.FragmentAttendanceBusinessTripBinding;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;

import kotlin.jvm.internal.Intrinsics;

// Passes an observed address to the view model and updates the clock-in scope state
public final class FlowUpAddressObserver implements Observer {

    public final AttendanceFlowUpBusinessTripFragment fragment;

    public FlowUpAddressObserver(AttendanceFlowUpBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceFlowUpBusinessTripFragment fragment = this.fragment;
        AddressBean address = (AddressBean) obj;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model gets the new location before isInScope() and getWorkOrders() below are called.
        fragment.getViewModel().updateAddress(address.getAddress(), address.getLat(), address.getLng());

        // Scope state is set only once a work order is loaded; until then the clock-in view keeps
        // whatever scope it had.
        if (fragment.getViewModel().getSelectedOrder().getValue() != null) {
            boolean isScopeIn = fragment.getViewModel().isInScope();
            FragmentAttendanceBusinessTripBinding binding = fragment.binding;
            // An unset binding throws UninitializedPropertyAccessException rather than silently
            // skipping the scope update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.attendanceClockIn.setScopeIn(isScopeIn);
        }

        // The list is loaded while initialLoad is set, and always after the location update.
        if (fragment.getViewModel().getInitialLoad()) {
            fragment.getViewModel().getWorkOrders();
        }
    }
}
