/*
 * Binds item_inspection_report: a ConstraintLayout root and four TextViews exposed as fields. bind
 * looks up seven ids with required in constructor order. imageView3, textView19 and textView21
 * must be present and of the declared types for bind to finish, although the binding exposes only
 * the four tv_ views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemInspectionReportBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * tvCustomerName, tvDeviceName, tvExceptionCount and tvNormalCount come from tv_customer_name,
     * tv_device_name, tv_exception_count and tv_normal_count.
     */
    @NonNull
    public final TextView tvCustomerName;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvExceptionCount;

    @NonNull
    public final TextView tvNormalCount;

    /**
     * Parameters follow bind's order: the views at imageView3, textView19 and textView21 come
     * first, then the four tv_ views that become fields.
     */
    public ItemInspectionReportBinding(
            @NonNull ConstraintLayout root,
            @NonNull ImageView imageView3,
            @NonNull TextView textView19,
            @NonNull TextView textView21,
            @NonNull TextView tvCustomerName,
            @NonNull TextView tvDeviceName,
            @NonNull TextView tvExceptionCount,
            @NonNull TextView tvNormalCount) {
        this.root = root;
        this.tvCustomerName = tvCustomerName;
        this.tvDeviceName = tvDeviceName;
        this.tvExceptionCount = tvExceptionCount;
        this.tvNormalCount = tvNormalCount;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemInspectionReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Parent is used for layout params during inflation; the root is added with addView only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemInspectionReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inspection_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectionReportBinding bind(@NonNull View rootView) {
        // There are seven lookups in order. Any missing id raises NullPointerException, and
        // imageView3 must be an ImageView for its cast.
        return new ItemInspectionReportBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.imageView3),
                required(rootView, R.id.textView19),
                required(rootView, R.id.textView21),
                required(rootView, R.id.tv_customer_name),
                required(rootView, R.id.tv_device_name),
                required(rootView, R.id.tv_exception_count),
                required(rootView, R.id.tv_normal_count));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // The message names the missing id through getResourceName, so the failure points at the
        // layout entry rather than a number.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
