/*
 * Runs the keyboard's search action on the news group list fragment. On a search action it hides
 * the keyboard, writes the typed text into the view model's keyword field, shows a loading popup
 * and calls loadList(true). Other actions return false.
 */
package app.newsgroup.network;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.databinding.FragmentNewsGroupListBinding;
import com.norvivex.slm.ui.newsGroup.NewsGroupListFragment;
import com.norvivex.slm.ui.newsGroup.NewsGroupListViewModel;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

public final class NewsGroupSearchActionListener implements TextView.OnEditorActionListener {
    /**
     * Gives the listener the fragment's binding, view model, popup and list loading.
     */
    public final NewsGroupListFragment fragment;

    public NewsGroupSearchActionListener(NewsGroupListFragment newsGroupListFragment) {
        this.fragment = newsGroupListFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        NewsGroupListFragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only IME_ACTION_SEARCH is handled. Done, next or enter actions fall through to the
        // TextView's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentNewsGroupListBinding fragmentNewsGroupListBinding = this$0.binding;
            // binding is lateinit. An access before the fragment assigns it throws
            // UninitializedPropertyAccessException rather than returning null.
            if (fragmentNewsGroupListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeywordSearchText keywordSearchText = fragmentNewsGroupListBinding.etKey;
            Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
            ViewUtils.hideKeyboard(keywordSearchText);
            NewsGroupListViewModel viewModel = this$0.getViewModel();
            // The binding is read a second time and carries the same uninitialized check.
            FragmentNewsGroupListBinding fragmentNewsGroupListBinding2 = this$0.binding;
            if (fragmentNewsGroupListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The keyword is stored before loadList runs, so any read of viewModel.keyword during
            // that load sees the new text.
            viewModel.keyword = String.valueOf(fragmentNewsGroupListBinding2.etKey.getText());
            // The loading popup shows with its default text while the first page reloads.
            this$0.showPopup(null);
            this$0.loadList(true);
            // Returning true tells the TextView the search action has been consumed.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
