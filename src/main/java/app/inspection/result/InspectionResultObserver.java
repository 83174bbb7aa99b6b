/*
 * Renders each HttpResult of an inspection result onto the result screen through two of the
 * activity's bindings: vb for the state layout and contentBinding for the summary block. On
 * success it switches secondMultiTypeLayout to state 0 and replaces the adapter's items. If the
 * payload is present, it also writes the inspection time and the four counts and sets the
 * visibility of two groups. On failure it only switches to state 3. Each step rereads the binding
 * it needs, and an unset vb or contentBinding throws an uninitialized-property exception.
 */
package app.inspection.result;

import app.ext.CommonExtKt;
import app.model.enums.DateTimePattern;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.norvivex.slm.R;
import com.norvivex.slm.bean.InspectionResult;
import com.norvivex.slm.bean.InspectionResultData;
import com.norvivex.slm.bean.InspectionResultItemBean;
import com.norvivex.slm.bean.vo.HttpResult;
import com.norvivex.slm.databinding.ActivityInspectionResultBinding;
import com.norvivex.slm.databinding.LayoutInspectionResultBinding;
import com.norvivex.slm.ui.inspection.report.result.InspectionResultActivity;
import com.mitara.base.adapter.BindItemAdapter;

import java.util.List;

/**
 * @ClassName: InspectionResultObserver
 * @Description: 巡检结果界面观察者
 */
public final class InspectionResultObserver implements Observer {
    public final InspectionResultActivity activity;

    public InspectionResultObserver(InspectionResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        final InspectionResultActivity activity = this.activity;
        // The cast is unchecked, so posting anything other than an HttpResult raises a
        // ClassCastException here.
        HttpResult<InspectionResult> result = (HttpResult<InspectionResult>) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (result.isSuccessful()) {
            ActivityInspectionResultBinding binding = activity.vb;
            if (binding != null) {
                // The state switch happens before the payload is checked, so a successful result
                // with no data still shows state 0.
                binding.secondMultiTypeLayout.showOnly(0);
                InspectionResult data = result.getData();
                BindItemAdapter bindItemAdapter = activity.getAdapter();
                // The list stays null when the payload or its inspection data is missing, and
                // replaceItems then receives null rather than an empty list.
                List<InspectionResultItemBean> list
                        = null;
                if (data != null) {
                    InspectionResultData inspectionData = data.getInspectionData();
                    if (inspectionData != null) {
                        list = inspectionData.getItems();
                    }
                }
                bindItemAdapter.replaceItems(list);
                // With a null payload, the summary texts and both groups are left untouched and
                // keep their earlier values, even though the list was replaced.
                if (data != null) {
                    LayoutInspectionResultBinding binding2 = activity.contentBinding;
                    if (binding2 != null) {
                        TextView textView = binding2.fifthTextView;
                        Object[] objArr = new Object[1];
                        // Unlike the report screen, this time is not passed through dashIfEmpty.
                        objArr[0] = CommonExtKt.formatTime(data.getInspectionTime(), DateTimePattern.YMDHMS);
                        textView.setText(activity.getString(R.string.activity_inspection_report_data_deadline, objArr));
                        LayoutInspectionResultBinding binding3 = activity.contentBinding;
                        if (binding3 != null) {
                            // The counts map to the text views in reverse order: normal to fourth,
                            // non to third, error to second and config error to first.
                            binding3.fourthTextView.setText(CommonExtKt.dashIfEmpty(String.valueOf(data.getNormalCount())));
                            LayoutInspectionResultBinding binding4 = activity.contentBinding;
                            if (binding4 != null) {
                                binding4.thirdTextView.setText(CommonExtKt.dashIfEmpty(String.valueOf(data.getNonCount())));
                                LayoutInspectionResultBinding binding5 = activity.contentBinding;
                                if (binding5 != null) {
                                    binding5.secondTextView.setText(CommonExtKt.dashIfEmpty(String.valueOf(data.getErrorCount())));
                                    LayoutInspectionResultBinding binding6 = activity.contentBinding;
                                    if (binding6 != null) {
                                        binding6.firstTextView.setText(CommonExtKt.dashIfEmpty(String.valueOf(data.getConfigErrorCount())));
                                        LayoutInspectionResultBinding binding7 = activity.contentBinding;
                                        if (binding7 != null) {
                                            Group group = binding7.gpNoData;
                                            Intrinsics.checkNotNullExpressionValue(group, "contentBinding.gpNoData");
                                            // Shown only when the count is present and not zero
                                            int noDataVisible = 0;
                                            // Example: a nonCount of 4 sets the flag to 1 and the
                                            // group becomes VISIBLE. A nonCount of 0 sets the flag
                                            // to 0, and a null count leaves it at 0, so the group
                                            // becomes GONE in both cases.
                                            if (data.getNonCount() != null) {
                                                Integer nonCount = data.getNonCount();
                                                noDataVisible = (nonCount != null && nonCount.intValue() == 0) ? 0 : 1;
                                            }
                                            group.setVisibility(noDataVisible != 0 ? View.VISIBLE : View.GONE);
                                            LayoutInspectionResultBinding binding8 = activity.contentBinding;
                                            if (binding8 != null) {
                                                Group group2 = binding8.gpConfigError;
                                                Intrinsics.checkNotNullExpressionValue(group2, "contentBinding.gpConfigError");
                                                // This flag starts at 1 and is cleared when the
                                                // config error count is null or zero, so it follows
                                                // the same rule as gpNoData. For example, a count of
                                                // 2 keeps the group VISIBLE and a count of 0 hides
                                                // it.
                                                int configErrorVisible = 1;
                                                if (data.getConfigErrorCount() != null) {
                                                    Integer errorCount = data.getConfigErrorCount();
                                                    if (errorCount != null && errorCount.intValue() == 0) {
                                                        configErrorVisible = 0;
                                                    }
                                                } else {
                                                    configErrorVisible = 0;
                                                }
                                                group2.setVisibility(configErrorVisible == 0 ? View.GONE : View.VISIBLE);
                                            } else {
                                                // Each else branch in this nesting handles
                                                // contentBinding being unset at the matching read.
                                                // throwUninitializedPropertyAccessException always
                                                // throws, so the throw null after it is never
                                                // reached.
                                                Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("contentBinding");
                        throw null;
                    }
                }
            } else {
                // If vb is unset on the success path, this throws before anything is shown or
                // replaced.
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        } else {
            // A failure leaves the list, the texts and the groups as they were last rendered and
            // only switches the state layout.
            ActivityInspectionResultBinding binding9 = activity.vb;
            if (binding9 != null) {
                binding9.secondMultiTypeLayout.showOnly(3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("vb");
                throw null;
            }
        }
    }
}
