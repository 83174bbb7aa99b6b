/*
 * Reloads the application list on pull-to-refresh. It launches GetApplicationsCoroutine in the
 * view model's coroutine scope with an empty context and the default start.
 */
package app.application;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.norvivex.slm.ui.application.ApplicationFragment;
import com.norvivex.slm.ui.application.ApplicationViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public final class ApplicationRetryListener implements OnRefreshListener {
    public final ApplicationFragment fragment;

    public ApplicationRetryListener(ApplicationFragment applicationFragment) {
        this.fragment = applicationFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        ApplicationFragment applicationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(applicationFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        ApplicationViewModel viewModel = applicationFragment.getViewModel();
        // A null view model fails here, before its scope is looked up.
        Objects.requireNonNull(viewModel);
        // The method returns right after launching, and the load runs asynchronously. Because it
        // runs in viewModelScope, it is cancelled when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetApplicationsCoroutine(viewModel));
    }
}
