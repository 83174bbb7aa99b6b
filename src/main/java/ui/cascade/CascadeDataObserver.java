/*
 * Applies a cascade list result to its dialog, taking both the tree adapter and the selected
 * adapter from the dialog itself. Null or empty data calls showOnly(2) on the multi-type layout,
 * shows that layout and hides the selected-cascade list. Non-empty data calls showOnly(0), hides
 * the layout, switches to tab 0, loads the nodes into the tree adapter and replaces the selected
 * adapter's items with the tree's selection. Each access to the dialog's view binding throws if it
 * is still unset.
 */
package ui.cascade;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.CascadeBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.DialogCascadeSelectBinding;
import com.norvivex.slm.dialog.cascade.CascadeSelectDialog;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.Collection;
import java.util.List;

public final class CascadeDataObserver implements Observer {
    public final CascadeSelectDialog dialog;

    public CascadeDataObserver(CascadeSelectDialog cascadeSelectDialog) {
        this.dialog = cascadeSelectDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        // obj must be an HttpResult whose data, when present, is a List. The data is cast to
        // Collection here and to List for setNodes below.
        Collection collection = (Collection) ((HttpResult) obj).getData();
        // Both null and empty data land here and return early, so the tree and selected adapters
        // keep what they held before.
        if (collection == null || collection.isEmpty()) {
            DialogCascadeSelectBinding dialogCascadeSelectBinding = this.dialog.binding;
            // A null binding means the lateinit view binding was never assigned. The helper always
            // throws, so the throw null after it is never reached.
            if (dialogCascadeSelectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            dialogCascadeSelectBinding.multiTypeLayout.showOnly(2);
            DialogCascadeSelectBinding dialogCascadeSelectBinding2 = this.dialog.binding;
            if (dialogCascadeSelectBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view = dialogCascadeSelectBinding2.multiTypeLayout;
            Intrinsics.checkNotNullExpressionValue(view, "vb.multiTypeLayout");
            view.setVisibility(View.VISIBLE);
            DialogCascadeSelectBinding dialogCascadeSelectBinding3 = this.dialog.binding;
            if (dialogCascadeSelectBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view2 = dialogCascadeSelectBinding3.rvCascadeSelected;
            Intrinsics.checkNotNullExpressionValue(view2, "vb.rvCascadeSelected");
            view2.setVisibility(View.GONE);
            return;
        }
        CascadeSelectDialog cascadeSelectDialog = this.dialog;
        DialogCascadeSelectBinding dialogCascadeSelectBinding4 = cascadeSelectDialog.binding;
        if (dialogCascadeSelectBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        dialogCascadeSelectBinding4.multiTypeLayout.showOnly(0);
        DialogCascadeSelectBinding dialogCascadeSelectBinding5 = this.dialog.binding;
        if (dialogCascadeSelectBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View view3 = dialogCascadeSelectBinding5.multiTypeLayout;
        Intrinsics.checkNotNullExpressionValue(view3, "vb.multiTypeLayout");
        view3.setVisibility(View.GONE);
        cascadeSelectDialog.switchTab(0);
        this.dialog.treeAdapter.setNodes((List) ((HttpResult) obj).getData());
        BindItemAdapter selectedAdapter = this.dialog.selectedAdapter;
        // Selection is read after setNodes, so the selected list reflects the tree as just
        // reloaded.
        List<CascadeBean> selectedList = this.dialog.treeAdapter.getSelectedData();
        // Clearing before adding replaces the items rather than appending. One notify after both
        // steps redraws the list with the final set.
        selectedAdapter.clearItems();
        selectedAdapter.addAllItems(selectedList);
        selectedAdapter.notifyDataSetChanged();
    }
}
