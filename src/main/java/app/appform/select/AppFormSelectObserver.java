/*
 * Reacts to each HttpResult emitted to it by setting up a tree-selection dialog. When the result
 * holds data, it hides the dialog's state layout, switches to the default tab, loads the tree
 * adapter and copies the tree's selected items into the selected-items adapter. When the data is
 * null or empty, it shows state 2 of the layout and hides the candidate list. The dialog and both
 * adapters are held from construction and reused on every emission, so each call rebuilds the list
 * it shows.
 */
package app.appform.select;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding;
import com.norvivex.slm.dialog.appForm.AppFormSelectDialog;
import com.norvivex.slm.dialog.appForm.AppFormTreeAdapter;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.Collection;
import java.util.List;

public final class AppFormSelectObserver implements Observer {
    public final AppFormSelectDialog dialog;
    public final AppFormTreeAdapter adapter;
    public final BindItemAdapter selectedAdapter;
    @Override
    public final void onChanged(Object value) {
        AppFormSelectDialog dialog = this.dialog;
        AppFormTreeAdapter adapter = this.adapter;
        BindItemAdapter selectedAdapter = this.selectedAdapter;
        // Each emission must be an HttpResult, or this cast throws ClassCastException.
        HttpResult result = (HttpResult) value;
        int defaultTab = AppFormSelectDialog.DEFAULT_TAB;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(adapter, "$appFormAdapter");
        Intrinsics.checkNotNullParameter(selectedAdapter, "$selectedAdapter");
        // The data is read as a Collection only to test whether it is null or empty; the data
        // branch reads it again as a List.
        Collection data = (Collection) result.getData();
        // With data: hide the state layout and fill the tree; otherwise show state 2 and hide the list
        if ((data != null && !data.isEmpty() ? 0 : 1) == 0) {
            DialogOrganizationSelectBinding binding = dialog.vb;
            // vb is a late-initialised binding, so null means it was never set; the throw null
            // after the call can't be reached.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            binding.multiTypeLayout.showOnly(0);
            DialogOrganizationSelectBinding binding1 = dialog.vb;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view = binding1.multiTypeLayout;
            Intrinsics.checkNotNullExpressionValue(view, "vb.multiTypeLayout");
            // With data, the state layout is hidden entirely after showOnly(0).
            view.setVisibility(View.GONE);
            // the tree shows on its tab (onCreate hid it while loading)
            dialog.selectTab(defaultTab);
            // The count is reset to 0 before the nodes are loaded; this method never recomputes it
            // from the selection copied below.
            dialog.updateSelectedCount(0);
            // The data must be a List, since setNodes receives it through this cast.
            adapter.setNodes((List) result.getData());
            List<Object> list = adapter.getSelectedItems();
            // Clearing first stops items from an earlier emission from staying next to the new
            // ones.
            selectedAdapter.clearItems();
            selectedAdapter.addAllItems(list);
            // A full refresh follows because the contents were replaced in bulk.
            selectedAdapter.notifyDataSetChanged();
        } else {
            DialogOrganizationSelectBinding binding = dialog.vb;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            binding.multiTypeLayout.showOnly(2);
            DialogOrganizationSelectBinding binding1 = dialog.vb;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view = binding1.multiTypeLayout;
            Intrinsics.checkNotNullExpressionValue(view, "vb.multiTypeLayout");
            // The state layout shows while the list below is GONE.
            view.setVisibility(View.VISIBLE);
            DialogOrganizationSelectBinding binding2 = dialog.vb;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view1 = binding2.rvPersonnelCanSelect;
            Intrinsics.checkNotNullExpressionValue(view1, "vb.rvPersonnelCanSelect");
            // With the candidate list hidden, the state layout is the only visible content.
            view1.setVisibility(View.GONE);
        }
    }

    public AppFormSelectObserver(AppFormSelectDialog dialog, AppFormTreeAdapter adapter, BindItemAdapter selectedAdapter) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.selectedAdapter = selectedAdapter;
    }
}
