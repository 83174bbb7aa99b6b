/*
 * Checks each newly observed address against the configured daily clock-in range and shows the
 * result on the fragment's clock-in view (aciv). The fragment's daily view model supplies both the
 * range check and the attendance config. A missing config gives a null address list and a scope of
 * 0.0.
 */
package app.attendance.clockin;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.AddressBean;
import com.norvivex.slm.bean.AttendanceConfig;
import com.norvivex.slm.databinding.FragmentAttendanceDailyBinding;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyFragment;
import com.norvivex.slm.ui.attendance.daily.AttendanceDailyViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressObserver implements Observer {
    public final AttendanceDailyFragment fragment;

    public AddressObserver(AttendanceDailyFragment attendanceDailyFragment) {
        this.fragment = attendanceDailyFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AddressBean address = (AddressBean) obj;
        AttendanceDailyViewModel dailyViewModel = this.fragment.getDailyViewModel();
        Intrinsics.checkNotNullExpressionValue(address, "address");
        AttendanceConfig attendanceConfig = this.fragment.getDailyViewModel().getAttendanceConfig();
        List addressList = attendanceConfig == null ? null : attendanceConfig.getEverydayAddressList();
        AttendanceConfig scopeConfig = this.fragment.getDailyViewModel().getAttendanceConfig();
        boolean inScope = dailyViewModel.isWithinRange(address, addressList, scopeConfig == null ? 0.0 : scopeConfig.getScope());
        FragmentAttendanceDailyBinding binding = this.fragment.binding;
        // A null binding makes the Kotlin intrinsic throw an uninitialized-property exception, so
        // the following throw null is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.aciv.setScopeIn(inScope);
    }
}
