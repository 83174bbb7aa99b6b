/*
 * Runs an equipment search when the keyboard's search action fires in the dialog. It hides the
 * keyboard from the key field, calls showOnly(1) on the dialog's multi-type layout if one exists,
 * and then asks the dialog to load data with true.
 */
package app.ui.listener.dialog.equipment;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.res.ids.CollectionUtils.ViewUtils;
import com.dorvovio.library.MultiTypeLayout;
import com.norvivex.slm.databinding.DialogEquipmentSelectBinding;
import com.norvivex.slm.dialog.equipment.EquipmentSelectDialog;
import com.mitara.app.view.text.ThemeEditText;

public final class EquipmentSearchActionListener implements TextView.OnEditorActionListener {
    public final EquipmentSelectDialog dialog;

    public EquipmentSearchActionListener(EquipmentSelectDialog equipmentSelectDialog) {
        this.dialog = equipmentSelectDialog;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // Other actions return false so the editor's default handling still applies. Returning
        // true below marks the search action as consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        DialogEquipmentSelectBinding dialogEquipmentSelectBinding = this.dialog.binding;
        // An unset lateinit binding throws here, before the keyboard is hidden or any load starts.
        if (dialogEquipmentSelectBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        ThemeEditText themeEditText = dialogEquipmentSelectBinding.etKey;
        Intrinsics.checkNotNullExpressionValue(themeEditText, "vb.etKey");
        ViewUtils.hideKeyboard(themeEditText);
        MultiTypeLayout multiTypeLayout = this.dialog.getMultiTypeLayout();
        // getMultiTypeLayout may return null. In that case the layout change is skipped, but the
        // load still runs.
        if (multiTypeLayout != null) {
            multiTypeLayout.showOnly(1);
        }
        this.dialog.loadData(true);
        return true;
    }
}
