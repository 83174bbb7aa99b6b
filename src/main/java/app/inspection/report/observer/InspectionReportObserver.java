/*
 * Renders each HttpResult of an inspection report list onto the report screen. On success it
 * switches multiTypeLayout to state 0, writes the inspection time into the deadline text, shows
 * the content group and replaces the adapter's items with the report's device records. On failure
 * it hides the content group and switches to state 3. Every step reads the activity's vb binding
 * afresh, and an unset binding throws an uninitialized-property exception.
 */
package app.inspection.report.observer;

import app.ext.CommonExtKt;
import app.model.enums.DateTimePattern;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.InspectionReportList;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityInspectionReportBinding;
import com.norvivex.slm.ui.inspection.report.InspectionReportActivity;
import com.mitara.base.adapter.BindItemAdapter;

public final class InspectionReportObserver implements Observer {
    public final InspectionReportActivity activity;

    public InspectionReportObserver(InspectionReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final InspectionReportActivity activity = this.activity;
        // The cast is unchecked, so the observed LiveData must post HttpResult values or a
        // ClassCastException is raised here.
        HttpResult<InspectionReportList> data = (HttpResult<InspectionReportList>) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (data.isSuccessful()) {
            ActivityInspectionReportBinding binding = activity.vb;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            binding.multiTypeLayout.showOnly(0);
            ActivityInspectionReportBinding binding2 = activity.vb;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            TextView textView = binding2.textView;
            Object[] objArr = new Object[1];
            InspectionReportList data2 = data.getData();
            // A null payload sends a null time to formatTime. The formatted value then passes
            // through dashIfEmpty before it becomes the single argument of the deadline format
            // string.
            objArr[0] = CommonExtKt.dashIfEmpty(CommonExtKt.formatTime(data2 == null ? null : data2.getInspectionTime(), DateTimePattern.YMDHMS));
            textView.setText(activity.getString(R.string.activity_inspection_report_data_deadline, objArr));
            ActivityInspectionReportBinding binding3 = activity.vb;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
            Group group = binding3.gpContent;
            Intrinsics.checkNotNullExpressionValue(group, "vb.gpContent");
            // The content stays shown until a later result is unsuccessful.
            group.setVisibility(View.VISIBLE);
            BindItemAdapter bindItemAdapter = activity.getAdapter();
            InspectionReportList data3 = data.getData();
            // A null payload hands null to replaceItems rather than an empty list.
            bindItemAdapter.replaceItems(data3 == null ? null : data3.getRecordForDevicesList());
            return;
        }
        // On the failure path the group is hidden before the state switch. The list and the
        // deadline text keep whatever they last showed.
        ActivityInspectionReportBinding binding4 = activity.vb;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
        Group group2 = binding4.gpContent;
        Intrinsics.checkNotNullExpressionValue(group2, "vb.gpContent");
        // The hidden group also gives up its layout space.
        group2.setVisibility(View.GONE);
        ActivityInspectionReportBinding binding5 = activity.vb;
        if (binding5 != null) {
            binding5.multiTypeLayout.showOnly(3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vb");
            throw null;
        }
    }
}
