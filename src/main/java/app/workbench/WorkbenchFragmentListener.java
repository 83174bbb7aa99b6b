package app.workbench;

import OooO.OooOoO0.OooO00o.OooO0O0.OooO0o0.OooO0OO.OooOO0_2;
import OooO.OooOoO0.OooO00o.OooO0O0.OooO0o0.OooO0o.OooOO0O_2;

import com.norvivex.slm.ui.workbench.WorkbenchFragment;

public final class WorkbenchFragmentListener implements OooOO0O_2 {
    public final WorkbenchFragment fragment;

    public WorkbenchFragmentListener(WorkbenchFragment workbenchFragment) {
        this.fragment = workbenchFragment;
    }

    @Override
    public final void OooO0o(OooOO0_2 it) {
        // The callback argument is ignored; every call reloads data through the fragment's view
        // model.
        this.fragment.getViewModel().loadData();
    }
}
