/*
 * Starts a search on the flow form list when the keyboard's search action fires: it hides the
 * keyboard, stores the edit text's content as the view model keyword, shows the popup and calls
 * refreshList(true).
 */
package app.flow.form.list.listeners;

import app.res.ids.CollectionUtils.ViewUtils;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.ui.form.flow.list.FlowFormListFragment;
import com.mitara.base.fragment.BaseFragment;

public final class FlowFormListEditorActionListener implements TextView.OnEditorActionListener {

    public final FlowFormListFragment fragment;

    public FlowFormListEditorActionListener(FlowFormListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        final FlowFormListFragment fragment = this.fragment;
        boolean actionSearch = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ViewUtils.hideKeyboard(fragment.binding.etKey);
            // The keyword is stored before showPopup and refreshList run, so it is already in
            // place when the refresh starts.
            fragment.getViewModel().keyword = String.valueOf(fragment.binding.etKey.getText());
            fragment.showPopup(null);
            fragment.refreshList(true);
            actionSearch = true;
        }
        // true only for IME_ACTION_SEARCH, marking that action consumed; any other action returns
        // false and is left to the default handling.
        return actionSearch;
    }
}
