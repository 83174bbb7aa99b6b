/*
 * Reacts to the keyboard's search key in the equipment alarm list by hiding the keyboard, storing
 * the typed keyword in the view model's request parameters, showing the loading state and calling
 * loadData(true). Any other editor action returns false, so the TextView handles it as usual. The
 * fragment's binding must already be set when a search fires, or a Kotlin uninitialized-property
 * exception is thrown.
 */
package app.equipment.alarm;

import app.res.ids.CollectionUtils.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.norvivex.slm.bean.vo.EquipmentAlarmRecordListVO;
import com.norvivex.slm.databinding.FragmentEquipmentDetailsAlarmListBinding;
import com.norvivex.slm.ui.equipment.details.alarm.EquipmentDetailsAlarmListFragment;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import com.mitara.base.fragment.BaseFragment;

public final class AlarmSearchEditorActionListener implements TextView.OnEditorActionListener {
    public final EquipmentDetailsAlarmListFragment fragment;

    public AlarmSearchEditorActionListener(EquipmentDetailsAlarmListFragment equipmentDetailsAlarmListFragment) {
        this.fragment = equipmentDetailsAlarmListFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        EquipmentDetailsAlarmListFragment equipmentDetailsAlarmListFragment = this.fragment;
        // Only IME_ACTION_SEARCH is consumed; every other action id falls through to return false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            FragmentEquipmentDetailsAlarmListBinding fragmentEquipmentDetailsAlarmListBinding = equipmentDetailsAlarmListFragment.binding;
            // The binding is a Kotlin lateinit property, so reading it before it is assigned
            // throws instead of returning null.
            if (fragmentEquipmentDetailsAlarmListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            KeywordSearchText keywordSearchText = fragmentEquipmentDetailsAlarmListBinding.etKey;
            ViewUtils.hideKeyboard(keywordSearchText);
            EquipmentAlarmRecordListVO equipmentAlarmRecordListVO = equipmentDetailsAlarmListFragment.getViewModel().requestParams;
            FragmentEquipmentDetailsAlarmListBinding fragmentEquipmentDetailsAlarmListBinding2 = equipmentDetailsAlarmListFragment.binding;
            if (fragmentEquipmentDetailsAlarmListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The keyword is written before loadData runs so that the reload request carries the
            // new search text.
            equipmentAlarmRecordListVO.setKeyword(String.valueOf(fragmentEquipmentDetailsAlarmListBinding2.etKey.getText()));
            equipmentDetailsAlarmListFragment.showLoadingState();
            equipmentDetailsAlarmListFragment.loadData(true);
            // Returning true marks the search action as handled.
            return true;
        }
        return false;
    }
}
