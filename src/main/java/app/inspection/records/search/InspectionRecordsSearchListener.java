/*
 * Handles the soft keyboard's search action on the inspection records screen. On IME_ACTION_SEARCH
 * it hides the keyboard from etKey, calls the activity's search() and consumes the event. Any
 * other action returns false for default handling. The activity's binding must be set first, or an
 * uninitialized-property exception is thrown.
 */
package app.inspection.records.search;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.databinding.ActivityInspectionRecordsBinding;
import com.norvivex.slm.ui.inspection.InspectionRecordsActivity;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

public final class InspectionRecordsSearchListener implements TextView.OnEditorActionListener {
    public final InspectionRecordsActivity activity;

    public InspectionRecordsSearchListener(InspectionRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final InspectionRecordsActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ActivityInspectionRecordsBinding binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeywordSearchText keywordSearchText = binding.etKey;
            Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
            ViewUtils.hideKeyboard(keywordSearchText);
            // Unlike the ledger listener, this one hides the keyboard only once, before search
            // runs.
            activity.search();
            return true;
        }
        return false;
    }
}
