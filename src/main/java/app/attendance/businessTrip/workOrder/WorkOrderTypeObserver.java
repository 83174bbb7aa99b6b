/*
 * Turns an observed list of work order types into a bottom single-select dialog attached to the
 * fragment's activity. Each type becomes one item labelled by its label and carrying the type
 * itself as its value, the view model's current type is preselected, and an item click is handed
 * to a WorkOrderTypePickerCallback holding the fragment. A new dialog is built and shown on every
 * emission.
 */
package app.attendance.businessTrip.workOrder;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.ext.CommonExtKt;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.DialogBottomItem;
import com.norvivex.slm.bean.WorkOrderType;
import com.norvivex.slm.dialog.bottom.PullSingleSelectDialog;
import com.norvivex.slm.ui.attendance.businessTrip.workOrder.AttendanceWorkOrderBusinessTripFragment;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Shows a single-select picker for the observed list of work order types
public final class WorkOrderTypeObserver implements Observer {

    public final AttendanceWorkOrderBusinessTripFragment fragment;

    public WorkOrderTypeObserver(AttendanceWorkOrderBusinessTripFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AttendanceWorkOrderBusinessTripFragment fragment = this.fragment;
        List<WorkOrderType> types = (List) obj;

        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // requireActivity() throws when the fragment is not attached to an activity, so an
        // emission while detached stops here before any dialog exists.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        PullSingleSelectDialog pullSingleSelectDialog = new PullSingleSelectDialog(requireActivity);
        Intrinsics.checkNotNullExpressionValue(types, "it");
        List<WorkOrderType> list = types;
        // Presized to the list's size, or 10 when the input is not a Collection; an empty list
        // still shows a dialog, with no items in it.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (WorkOrderType workOrderType : list) {
            arrayList.add(new DialogBottomItem(workOrderType.getLabel(), workOrderType, 0, 0));
        }
        pullSingleSelectDialog.setItems(arrayList);
        pullSingleSelectDialog.setTitle(CommonExtKt.resString(R.string.please_choose));
        pullSingleSelectDialog.setSelectedValue(fragment.getViewModel().getWorkOrderType());
        pullSingleSelectDialog.setItemClickListener(new WorkOrderTypePickerCallback(fragment));
        pullSingleSelectDialog.showWithBuilder(builder -> kotlin.Unit.INSTANCE);
    }
}
