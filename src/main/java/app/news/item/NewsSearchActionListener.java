package app.news.item;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.databinding.FragmentNewsListBinding;
import com.norvivex.slm.ui.newsGroup.news.NewsListFragment;
import com.norvivex.slm.ui.newsGroup.news.NewsListViewModel;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

import app.res.ids.CollectionUtils.ViewUtils;

/**
 * Handles the search action of the keyword field in NewsListFragment. It hides the keyboard,
 * stores the typed text as the view model keyword and reloads the list.
 */
public final class NewsSearchActionListener implements TextView.OnEditorActionListener {
    public final NewsListFragment fragment;

    public NewsSearchActionListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Stays false for any other editor action, so that action is not consumed and default
        // handling still runs.
        boolean z = false;
        NewsListFragment newsListFragment = this.fragment;
        int i2 = NewsListFragment.DEFAULT_TYPE;
        Intrinsics.checkNotNullParameter(newsListFragment, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (i == 3) {
            FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
            if (fragmentNewsListBinding != null) {
                KeywordSearchText keywordSearchText = fragmentNewsListBinding.etKey;
                Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
                ViewUtils.hideKeyboard(keywordSearchText);
                NewsListViewModel newsViewModel = newsListFragment.getNewsViewModel();
                FragmentNewsListBinding fragmentNewsListBinding2 = newsListFragment.binding;
                if (fragmentNewsListBinding2 != null) {
                    // The keyword is set before loadData so that the reload uses the new text.
                    newsViewModel.keyword = String.valueOf(fragmentNewsListBinding2.etKey.getText());
                    newsListFragment.showPopup(null);
                    newsListFragment.loadList(true);
                    z = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                // Reached only when binding was never set. It throws instead of ignoring the
                // search.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return z;
    }
}
