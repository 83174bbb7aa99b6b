/*
 * Receives suggestion results from the Baidu map search API and passes each result, together with
 * the view model, to SugSearchCoroutine, which runs as a coroutine.
 */
package app.map.listener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.norvivex.slm.ui.map.MapSelectionViewModel;

public final class MapSuggestionListener implements OnGetSuggestionResultListener {
    public final MapSelectionViewModel viewModel;

    public MapSuggestionListener(MapSelectionViewModel mapSelectionViewModel) {
        this.viewModel = mapSelectionViewModel;
    }

    @Override
    public final void onGetSuggestionResult(SuggestionResult suggestionResult) {
        MapSelectionViewModel mapSelectionViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(mapSelectionViewModel, "this$0");
        // Handle the result in the view model's coroutine scope
        BuildersKt.launch(ViewModelKt.getViewModelScope(mapSelectionViewModel), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> SugSearchCoroutineKt.SugSearchCoroutine(mapSelectionViewModel, suggestionResult, continuation));
    }
}
