/*
 * Runs the keyboard's search action on the configuration list. It hides the keyboard, copies the
 * typed text into the view model as the keyword, shows a loading popup and calls observeData. Any
 * other editor action is returned unhandled.
 */
package app.evvidex.ui;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.databinding.ActivityEvviDexConfigurationListBinding;
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListActivity;
import com.norvivex.slm.ui.newsGroup.configuration.EvviDexConfigurationListViewModel;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.activity.BaseAppCompatActivity;

public final class EvviDexSearchActionListener implements TextView.OnEditorActionListener {
    /**
     * Gives the listener access to the activity's binding, view model and loading popup.
     */
    public final EvviDexConfigurationListActivity activity;

    public EvviDexSearchActionListener(EvviDexConfigurationListActivity evviDexConfigurationListActivity) {
        this.activity = evviDexConfigurationListActivity;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        EvviDexConfigurationListActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only IME_ACTION_SEARCH is handled. Other actions return false, so the TextView applies
        // its default behaviour.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ActivityEvviDexConfigurationListBinding activityEvviDexConfigurationListBinding = this$0.binding;
            // binding is a Kotlin lateinit property. Reading it before assignment throws
            // UninitializedPropertyAccessException.
            if (activityEvviDexConfigurationListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeywordSearchText keywordSearchText = activityEvviDexConfigurationListBinding.etKey;
            Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
            ViewUtils.hideKeyboard(keywordSearchText);
            EvviDexConfigurationListViewModel viewModel = this$0.getViewModel();
            // The binding is read and checked again here instead of reusing the earlier local, so
            // the same lateinit rule applies.
            ActivityEvviDexConfigurationListBinding activityEvviDexConfigurationListBinding2 = this$0.binding;
            if (activityEvviDexConfigurationListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The editable text becomes an immutable String, so typing after the search does not
            // change the stored keyword.
            viewModel.setKeyword(String.valueOf(activityEvviDexConfigurationListBinding2.etKey.getText()));
            // The popup is shown before observeData. EvviDexConfigurationObserver calls
            // dismissLoading first on every result it receives.
            this$0.showLoadingPopup(null);
            this$0.observeData();
            // Returning true consumes the action so the IME event does not propagate further.
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
