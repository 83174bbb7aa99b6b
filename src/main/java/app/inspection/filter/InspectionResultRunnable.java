/*
 * Runs the dialog's choice-result callback with the map captured at construction. The callback
 * gets the same map reference, so entries added to the map before run executes are visible to it.
 */
package app.inspection.filter;

import kotlin.jvm.internal.Intrinsics;

import com.norvivex.slm.dialog.inspection.InspectionRecordsFilterDialog;

import java.util.HashMap;

public final class InspectionResultRunnable implements Runnable {
    public final InspectionRecordsFilterDialog dialog;
    public final HashMap result;
    @Override
    public final void run() {
        InspectionRecordsFilterDialog dialog = this.dialog;
        HashMap map = this.result;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(map, "$result");
        dialog.getChoiceResultCallback().invoke(map);
    }

    public InspectionResultRunnable(InspectionRecordsFilterDialog dialog, HashMap result) {
        this.dialog = dialog;
        this.result = result;
    }
}
