/*
 * Starts a cascade search from the key field when the keyboard's search action fires. It hides the
 * keyboard and shows the dialog's loading layout. It then asks the dialog's view model for
 * cascades matching the typed text, passing the dialog's source id, unit id, current selection and
 * maximum selection.
 */
package ui.cascade;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.res.ids.CollectionUtils.ViewUtils;
import com.norvivex.slm.databinding.DialogCascadeSelectBinding;
import com.norvivex.slm.dialog.cascade.CascadeSelectDialog;

public final class CascadeSearchListener implements TextView.OnEditorActionListener {
    public final CascadeSelectDialog dialog;

    public CascadeSearchListener(CascadeSelectDialog cascadeSelectDialog) {
        this.dialog = cascadeSelectDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // Only the search action is handled. Other actions return false so the editor keeps its
        // default behaviour.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        DialogCascadeSelectBinding dialogCascadeSelectBinding = this.dialog.binding;
        if (dialogCascadeSelectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        EditText editText = dialogCascadeSelectBinding.etKey;
        Intrinsics.checkNotNullExpressionValue(editText, "vb.etKey");
        ViewUtils.hideKeyboard(editText);
        // The loading layout is shown before the request is issued, so it is already visible while
        // the view model works.
        this.dialog.showLoadingLayout();
        CascadeViewModel vm = this.dialog.getVm();
        // The binding is read again to get the query text, which is the etKey content at the
        // moment of the search action. If the binding were unset, the throw after the if would run
        // and no request would be made.
        DialogCascadeSelectBinding dialogCascadeSelectBinding2 = this.dialog.binding;
        if (dialogCascadeSelectBinding2 != null) {
            // The request is only started here, and returning true reports the search action as
            // consumed.
            vm.getCascades(dialogCascadeSelectBinding2.etKey.getText().toString(), this.dialog.getSourceId(), this.dialog.getUnitId(), this.dialog.getSelectedCascades(), this.dialog.getMaxSelect());
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vb");
        throw null;
    }
}
