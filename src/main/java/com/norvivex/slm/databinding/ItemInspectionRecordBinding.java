/*
 * Binds the item_inspection_record layout, rooted at a ShadowLayout. bind resolves fourteen ids
 * with required, in parameter order, and passes them to the constructor, which keeps eleven
 * references, root included. The first four lookups repeat text_first through text_fourth, so
 * textZero to textThree receive the very views later stored as textFirst to textFourth.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemInspectionRecordBinding implements ViewBinding {
    /**
     * bind casts the layout's top element to ShadowLayout, so the layout must start with one.
     */
    @NonNull
    public final ShadowLayout root;

    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;
    /**
     * It is resolved from the id fifth.
     */
    @NonNull
    public final TextView fifth;
    /**
     * tvDeviceCount through tvTime each come from the matching snake_case id; for example,
     * tvExceptionCount comes from tv_exception_count.
     */
    @NonNull
    public final TextView tvDeviceCount;

    @NonNull
    public final TextView tvExceptionCount;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNormalCount;

    @NonNull
    public final TextView tvTime;


    /**
     * Parameters are filled by position: textZero gets text_first, and textFirst gets text_first
     * again. Repeating an id in bind therefore gives two parameters one shared view.
     */
    public ItemInspectionRecordBinding(
            @NonNull ShadowLayout root,
            @NonNull TextView textZero,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView fifth,
            @NonNull TextView tvDeviceCount,
            @NonNull TextView tvExceptionCount,
            @NonNull TextView tvName,
            @NonNull TextView tvNormalCount,
            @NonNull TextView tvTime) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.fifth = fifth;
        this.tvDeviceCount = tvDeviceCount;
        this.tvExceptionCount = tvExceptionCount;
        this.tvName = tvName;
        this.tvNormalCount = tvNormalCount;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot stays false, so parent only supplies layout params; addView does the attaching
     * and needs a non-null parent.
     */
    @NonNull
    public static ItemInspectionRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inspection_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectionRecordBinding bind(@NonNull View rootView) {
        // Each id is looked up under rootView in argument order; if text_first is absent, the very
        // first lookup throws and nothing later runs.
        return new ItemInspectionRecordBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.text_first),
                required(rootView, R.id.text_second),
                required(rootView, R.id.text_third),
                required(rootView, R.id.text_fourth),
                required(rootView, R.id.text_first),
                required(rootView, R.id.text_second),
                required(rootView, R.id.text_third),
                required(rootView, R.id.text_fourth),
                required(rootView, R.id.fifth),
                required(rootView, R.id.tv_device_count),
                required(rootView, R.id.tv_exception_count),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.tv_normal_count),
                required(rootView, R.id.tv_time));
    }

    /**
     * Returns the first match that findViewById finds for id, or throws NullPointerException with
     * the id's resource name.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
