/*
 * Restarts loading of the Me screen's data on a pull-to-refresh gesture by calling the fragment's
 * observeViewModel. MeDataObserver is where setRefreshing(false) is called for each result.
 */
package app.me.listener;

import kotlin.jvm.internal.Intrinsics;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvivex.slm.ui.me.MeFragment;

public final class MeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final MeFragment fragment;

    public MeRefreshListener(MeFragment meFragment) {
        this.fragment = meFragment;
    }

    @Override
    public final void onRefresh() {
        MeFragment meFragment = this.fragment;
        Intrinsics.checkNotNullParameter(meFragment, "this$0");
        meFragment.observeViewModel();
    }
}
