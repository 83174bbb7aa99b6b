/*
 * Reacts to a department list result by choosing between an empty-state layout and the department
 * tree. Null or empty data calls showOnly(2) on the dialog's multiTypeLayout, shows that layout
 * and hides the selectable list. Otherwise it calls showOnly(0), hides the layout, switches the
 * dialog to tab 0, loads the data into the tree adapter and rebuilds the selected adapter from the
 * tree's selection. Every read of the dialog's view binding throws if that binding is still unset,
 * so results must arrive only after the dialog has bound its view.
 */
package app.organization.department.select;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.lifecycle.Observer;

import com.norvivex.slm.bean.DepartmentBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.DialogOrganizationSelectBinding;
import com.norvivex.slm.dialog.organization.department.DepartmentSelectDialog;
import com.norvivex.slm.dialog.organization.department.DepartmentTreeAdapter;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.Collection;
import java.util.List;

public final class DepartmentDataObserver implements Observer {
    public final DepartmentSelectDialog dialog;
    public final DepartmentTreeAdapter departmentAdapter;
    public final BindItemAdapter selectedAdapter;

    public DepartmentDataObserver(DepartmentSelectDialog departmentSelectDialog, DepartmentTreeAdapter departmentTreeAdapter, BindItemAdapter bindItemAdapter) {
        this.dialog = departmentSelectDialog;
        this.departmentAdapter = departmentTreeAdapter;
        this.selectedAdapter = bindItemAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        Intrinsics.checkNotNullParameter(this.dialog, "this$0");
        Intrinsics.checkNotNullParameter(this.departmentAdapter, "$departmentAdapter");
        Intrinsics.checkNotNullParameter(this.selectedAdapter, "$selectedAdapter");
        Collection collection = (Collection) ((HttpResult) obj).getData();
        // Null and empty data both take this branch and return early, so the tree adapter and the
        // selected list keep whatever they held before.
        if (collection == null || collection.isEmpty()) {
            DialogOrganizationSelectBinding dialogOrganizationSelectBinding = this.dialog.binding;
            // A null binding means the lateinit view binding was never assigned. The helper throws
            // UninitializedPropertyAccessException, so the throw null after it never runs.
            if (dialogOrganizationSelectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            dialogOrganizationSelectBinding.multiTypeLayout.showOnly(2);
            DialogOrganizationSelectBinding dialogOrganizationSelectBinding2 = this.dialog.binding;
            if (dialogOrganizationSelectBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view = dialogOrganizationSelectBinding2.multiTypeLayout;
            Intrinsics.checkNotNullExpressionValue(view, "vb.multiTypeLayout");
            view.setVisibility(View.VISIBLE);
            DialogOrganizationSelectBinding dialogOrganizationSelectBinding3 = this.dialog.binding;
            if (dialogOrganizationSelectBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            View view2 = dialogOrganizationSelectBinding3.rvPersonnelCanSelect;
            Intrinsics.checkNotNullExpressionValue(view2, "vb.rvPersonnelCanSelect");
            view2.setVisibility(View.GONE);
            return;
        }
        DepartmentSelectDialog departmentSelectDialog = this.dialog;
        DialogOrganizationSelectBinding dialogOrganizationSelectBinding4 = departmentSelectDialog.binding;
        if (dialogOrganizationSelectBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        dialogOrganizationSelectBinding4.multiTypeLayout.showOnly(0);
        DialogOrganizationSelectBinding dialogOrganizationSelectBinding5 = this.dialog.binding;
        if (dialogOrganizationSelectBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        View view3 = dialogOrganizationSelectBinding5.multiTypeLayout;
        Intrinsics.checkNotNullExpressionValue(view3, "vb.multiTypeLayout");
        view3.setVisibility(View.GONE);
        departmentSelectDialog.switchTab(0);
        this.departmentAdapter.setNodes((List) ((HttpResult) obj).getData());
        BindItemAdapter bindItemAdapter = this.selectedAdapter;
        // The selection is read only after setNodes, so the selected list mirrors what the tree
        // adapter reports for the nodes just loaded.
        List<DepartmentBean> selectedData = this.departmentAdapter.getSelectedData();
        // Clearing first makes this a replace rather than an append. A single notify after the
        // clear and add redraws the list with the final set.
        bindItemAdapter.clearItems();
        bindItemAdapter.addAllItems(selectedData);
        bindItemAdapter.notifyDataSetChanged();
    }
}
