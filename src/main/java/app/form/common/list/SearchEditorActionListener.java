/*
 * Starts a keyword search on the form list when the keyboard's search action fires. It hides the
 * keyboard, stores the typed text as the view model's keyword, calls `showPopup(null)` and then
 * reloads the list. It returns true only for the search action.
 */
package app.form.common.list;

import app.res.ids.CollectionUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.ui.form.common.list.CommonFormListFragment;
import com.norvivex.slm.ui.form.common.list.CommonFormListViewModel;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final CommonFormListFragment fragment;

    public SearchEditorActionListener(CommonFormListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            android.widget.EditText text = fragment.binding.etKey;
            // The field itself is passed in to hide the soft keyboard.
            CollectionUtils.hideKeyboard(text);
            CommonFormListViewModel model = fragment.getViewModel();
            // The keyword has to be stored before the refresh below, so the reload uses the new
            // search text.
            model.keyword = String.valueOf(fragment.binding.etKey.getText());
            handled = true;
            fragment.showPopup(null);
            // Passes true to `refresh`, starting the reload after the popup call.
            fragment.refresh(true);
        } else {
            // Returning false leaves every other editor action to the default handling.
            handled = false;
        }
        return handled;
    }
}
