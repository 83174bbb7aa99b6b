/*
 * Runs a place search when the search action is pressed on the map selection screen's keyboard. It
 * hides the keyboard and copies the edit field's text into the view model as the keyword. For a
 * non-empty keyword it clears the current results, switches the layout to state 1, and asks the
 * view model for suggestions. Both binding and multiTypeLayout must be set; reading either while
 * unset throws.
 */
package app.map.listener;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.databinding.ActivityMapSelectionBinding;
import com.norvivex.slm.ui.map.MapSelectionActivity;
import com.norvivex.slm.ui.map.MapSelectionViewModel;
import com.mitara.app.view.text.ThemeEditText;

public final class MapEditorActionListener implements TextView.OnEditorActionListener {
    public final MapSelectionActivity mapActivity;

    public MapEditorActionListener(MapSelectionActivity mapSelectionActivity) {
        this.mapActivity = mapSelectionActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        MapSelectionActivity mapSelectionActivity = this.mapActivity;
        Intrinsics.checkNotNullParameter(mapSelectionActivity, "this$0");
        // Returning false for other actions leaves them to the default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }

        // Hide keyboard and trigger search
        ActivityMapSelectionBinding binding = mapSelectionActivity.binding;
        // binding is read twice in this method, and each read throws
        // UninitializedPropertyAccessException if the activity has not set it yet.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ThemeEditText themeEditText = binding.edit;
        Intrinsics.checkNotNullExpressionValue(themeEditText, "binding.edit");
        ViewUtils.hideKeyboard(themeEditText);

        // Get search keyword
        MapSelectionViewModel viewModel = mapSelectionActivity.getViewModel();
        ActivityMapSelectionBinding searchBinding = mapSelectionActivity.binding;
        if (searchBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        viewModel.setKeyword(String.valueOf(searchBinding.edit.getText()));
        // The keyword is read back from the view model, so both the emptiness test and the request
        // use the value it holds.
        String keyword = mapSelectionActivity.getViewModel().getKeyword();
        boolean empty = keyword == null || keyword.length() == 0;
        // An empty keyword only hides the keyboard and stores the empty text, yet still returns
        // true, so the search action counts as handled either way.
        if (!empty) {
            // Old results are cleared before the request, so the list stays empty while state 1 is
            // shown.
            mapSelectionActivity.getAdapter().clearItems();
            mapSelectionActivity.getAdapter().notifyDataSetChanged();
            MultiTypeLayout multiTypeLayout = mapSelectionActivity.multiTypeLayout;
            if (multiTypeLayout != null) {
                multiTypeLayout.showOnly(1);
                mapSelectionActivity.getViewModel().requestSuggestions(mapSelectionActivity.getViewModel().getKeyword());
                return true;
            }
            Intrinsics.throwUninitializedPropertyAccessException("multiTypeLayout");
            throw null;
        }
        return true;
    }
}
