/*
 * Handles the keyboard's search action for the news list. On IME_ACTION_SEARCH it passes the
 * keyword field to hideKeyboard and stores the field's text as the view model's keyword. It then
 * calls showPopup(null) and loadList(true) on the fragment. The fragment's binding is read twice,
 * and a null binding at either read throws UninitializedPropertyAccessException.
 */
package app.news.item;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.databinding.FragmentNewsListBinding;
import com.norvivex.slm.ui.newsGroup.news.NewsListFragment;
import com.norvivex.slm.ui.newsGroup.news.NewsListViewModel;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

import app.res.ids.CollectionUtils.ViewUtils;

public final class NewsSearchActionListener implements TextView.OnEditorActionListener {
    public final NewsListFragment fragment;

    public NewsSearchActionListener(NewsListFragment newsListFragment) {
        this.fragment = newsListFragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled = false;
        NewsListFragment newsListFragment = this.fragment;
        Intrinsics.checkNotNullParameter(newsListFragment, "this$0");
        // Any other action id leaves handled false, so the event is reported as not consumed and
        // the editor's default handling still applies.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentNewsListBinding fragmentNewsListBinding = newsListFragment.binding;
            if (fragmentNewsListBinding != null) {
                KeywordSearchText keywordSearchText = fragmentNewsListBinding.etKey;
                Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
                ViewUtils.hideKeyboard(keywordSearchText);
                NewsListViewModel newsViewModel = newsListFragment.getNewsViewModel();
                // The binding is read again instead of reusing the first local, so both reads must
                // find it set.
                FragmentNewsListBinding fragmentNewsListBinding2 = newsListFragment.binding;
                if (fragmentNewsListBinding2 != null) {
                    // The keyword is stored before loadList(true) is called, so the reload runs
                    // with the text just entered.
                    newsViewModel.keyword = String.valueOf(fragmentNewsListBinding2.etKey.getText());
                    newsListFragment.showPopup(null);
                    newsListFragment.loadList(true);
                    handled = true;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return handled;
    }
}
