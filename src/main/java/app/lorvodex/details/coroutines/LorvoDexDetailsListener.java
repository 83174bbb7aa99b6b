/*
 * Bridges the refresh layout's load-more gesture to the details fragment's view model. Each
 * load-more event asks the view model for the next page. The refresh layout passed in is only
 * null-checked and is not otherwise used here.
 */
package app.lorvodex.details.coroutines;

import androidx.lifecycle.ViewModelKt;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsFragment;
import com.norvivex.slm.ui.lorvoDex.details.LorvoDexDetailsViewModel;

import java.util.Objects;

public final class LorvoDexDetailsListener implements OnLoadMoreListener {

    public final LorvoDexDetailsFragment fragment;

    public LorvoDexDetailsListener(LorvoDexDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        LorvoDexDetailsFragment this$0 = fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        LorvoDexDetailsViewModel viewModel = this$0.getDetailsViewModel();
        // This throws at once if the fragment returns no view model, instead of failing inside the
        // call below.
        Objects.requireNonNull(viewModel);
        // 在 ViewModel 作用域内启动协程
        viewModel.loadNextPage();
    }
}
