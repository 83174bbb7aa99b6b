/*
 * Opens a bottom single-choice dialog each time the view model emits a list of work-order types.
 * Each type becomes a dialog item whose text is the type's label and whose value is the type
 * itself. The item matching the view model's current type is preselected, and the user's pick is
 * delivered to WorkOrderTypeSelectHandler for the same fragment. A fresh dialog is built on every
 * emission, so each new list shows another dialog.
 */
package app.attendance.businessTrip.flowUp;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.DialogBottomItem;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog;
import com.norvivex.slm.ui.attendance.businessTrip.flowUp.AttendanceFlowUpBusinessTripFragment;

import java.util.ArrayList;
import java.util.List;

import app.ext.CommonExtKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class WorkOrderTypeObserver implements Observer {

    public final AttendanceFlowUpBusinessTripFragment fragment;

    public WorkOrderTypeObserver(AttendanceFlowUpBusinessTripFragment attendanceFlowUpBusinessTripFragment) {
        this.fragment = attendanceFlowUpBusinessTripFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceFlowUpBusinessTripFragment fragment = this.fragment;
        // The payload is cast unchecked to a list of WorkOrderType. The not-null check below
        // throws if the emitted list is null.
        List<WorkOrderType> list = (List) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        PullSingleSelectDialog pullSingleSelectDialog = new PullSingleSelectDialog(requireActivity);
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // The list's size is used as the initial capacity, falling back to 10 for non-collections.
        // Each type is wrapped with its label, the type as value, and two zero arguments.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (WorkOrderType workOrderType : list) {
            String label = workOrderType.getLabel();
            arrayList.add(new DialogBottomItem(label, workOrderType, 0, 0));
        }
        pullSingleSelectDialog.setItems(arrayList);
        pullSingleSelectDialog.setTitle(CommonExtKt.getString(R.string.please_choose));
        // Preselection compares against the view model's current type, so reopening the dialog
        // highlights the last chosen type.
        pullSingleSelectDialog.setSelectedValue(fragment.getViewModel().getWorkOrderType());
        pullSingleSelectDialog.setItemClickListener(new WorkOrderTypeSelectHandler(fragment));
        // The builder callback does nothing and just returns Unit, so the dialog is shown with the
        // builder left unchanged.
        pullSingleSelectDialog.showWithBuilder(builder -> kotlin.Unit.INSTANCE);
    }
}
