/*
 * Selects the attendance tab whose position is held in a shared IntRef. Because it runs later as a
 * posted task, it reads the index's value at run time rather than when it was created.
 */
package app.attendance.error;

import com.google.android.material.tabs.TabLayout;
import com.norvivex.slm.databinding.ActivityAttendanceBinding;
import com.norvivex.slm.ui.attendance.AttendanceActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SelectTabRunnable implements Runnable {
    public final AttendanceActivity activity;
    public final Ref.IntRef tabIndex;

    public SelectTabRunnable(AttendanceActivity attendanceActivity, Ref.IntRef intRef) {
        this.activity = attendanceActivity;
        this.tabIndex = intRef;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AttendanceActivity activity = this.activity;
        Ref.IntRef tabIndex = this.tabIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(tabIndex, "$tabIndex");
        ActivityAttendanceBinding binding = activity.binding;
        if (binding != null) {
            // getTabAt returns null for an index outside the tab range, and in that case nothing
            // is selected.
            TabLayout.Tab tabAt = binding.tabAttendance.getTabAt(tabIndex.element);
            if (tabAt != null) {
                tabAt.select();
                return;
            }
            return;
        }
        // This point is reached only when binding is null. The call throws, so the throw null
        // after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
