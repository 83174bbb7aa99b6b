/*
 * Sets the title of each tab from a TabLayoutMediator to the entry at the same position in the
 * pager adapter's tab list.
 */
package app.attendance.error;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.norvivex.slm.ui.attendance.AttendancePagerAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class AttendanceTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final AttendancePagerAdapter adapter;

    public AttendanceTabStrategy(AttendancePagerAdapter attendancePagerAdapter) {
        this.adapter = attendancePagerAdapter;
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        AttendancePagerAdapter attendancePagerAdapter = this.adapter;
        Intrinsics.checkNotNullParameter(attendancePagerAdapter, "this$0");
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Position i indexes getTabs() directly, so the list needs an entry for every page the
        // mediator creates. Otherwise get throws IndexOutOfBoundsException.
        tab.setText(attendancePagerAdapter.getTabs().get(i));
    }
}
