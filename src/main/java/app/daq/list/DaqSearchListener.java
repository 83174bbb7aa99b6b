/*
 * Handles the keyboard action of the collector manager's keyword field. Only the search action
 * hides the keyboard and reloads the manager's data, and only then is the event reported as
 * consumed.
 */
package app.daq.list;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.databinding.ActivityDaqManagerBinding;
import com.norvivex.slm.ui.daq.DAQManagerActivity;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * 编辑器操作
 */
public final class DaqSearchListener implements TextView.OnEditorActionListener {

    public final DAQManagerActivity activity;

    public DaqSearchListener(DAQManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        DAQManagerActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean consume = false;
        // Other actions, such as done or next, return false, so the framework's default editor
        // handling still runs for them.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            ActivityDaqManagerBinding vb = this$0.vb;
            if (vb == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            KeywordSearchText editText = vb.etKey;
            Intrinsics.checkNotNullExpressionValue(editText, "vb.etKey");
            ViewUtils.hideKeyboard(editText);
            // The field's text is not read here. The reload relies on whatever the activity uses
            // as its keyword.
            this$0.reloadData();
            consume = true;
        }
        return consume;
    }
}
