/*
 * Reloads workbench data on pull-to-refresh by asking the fragment's view model for its info
 * again. This listener does not finish the refresh layout's animation itself.
 */
package app.workbench;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.norvivex.slm.ui.workbench.WorkbenchFragment;

public final class WorkbenchFragmentListener implements OnRefreshListener {
    public final WorkbenchFragment fragment;

    public WorkbenchFragmentListener(WorkbenchFragment workbenchFragment) {
        this.fragment = workbenchFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout it) {
        this.fragment.getViewModel().getInfo();
    }
}
