/*
 * Handles the soft keyboard's search action on the equipment ledger list. On IME_ACTION_SEARCH it
 * hides the keyboard from the etKey field, calls the fragment's loadData(true), hides the soft
 * input again and returns true. Any other action returns false. The fragment's binding must be set
 * before the action arrives, or an uninitialized-property exception is thrown.
 */
package app.equipment.ledger.search;

import app.res.ids.CollectionUtils.ViewUtils;
import com.blankj.utilcode.util.KeyboardUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.databinding.FragmentEquipmentLedgerListBinding;
import com.norvivex.slm.ui.equipment.list.EquipmentLedgerListFragment;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * @ClassName: EquipmentLedgerSearchListener
 * @Description: 设备台账搜索监听器
 */
public final class EquipmentLedgerSearchListener implements TextView.OnEditorActionListener {
    public final EquipmentLedgerListFragment fragment;

    public EquipmentLedgerSearchListener(EquipmentLedgerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        final EquipmentLedgerListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Returning false for any other action id leaves it to the TextView's default handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        FragmentEquipmentLedgerListBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            KeywordSearchText keywordSearchText = binding.etKey;
            Intrinsics.checkNotNullExpressionValue(keywordSearchText, "binding.etKey");
            ViewUtils.hideKeyboard(keywordSearchText);
            fragment.loadData(true);
            // The binding is read again after loadData, so if it is unset at that point this read
            // also throws.
            FragmentEquipmentLedgerListBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                KeyboardUtils.hideSoftInput(binding2.etKey);
                // Returning true marks the search action as consumed.
                return true;
            }
        }
    }
}
