/*
 * Wraps item_inspection_result: a ConstraintLayout root plus TextViews located by id. bind
 * resolves twelve ids (text_zero to text_three, text_first to text_fourth, and four tv_ ids) and
 * passes them positionally. The constructor stores the last eight as fields.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemInspectionResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * textFirst through textFourth come from text_first through text_fourth.
     */
    @NonNull
    public final TextView textFirst;

    @NonNull
    public final TextView textSecond;

    @NonNull
    public final TextView textThird;

    @NonNull
    public final TextView textFourth;
    /**
     * tvDesc, tvReference, tvResult and tvUnit come from tv_desc, tv_reference, tv_result and
     * tv_unit.
     */
    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvReference;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvUnit;


    /**
     * Parameter i receives bind's argument i: textZero gets text_zero, and textFirst, the fifth
     * text parameter, gets text_first.
     */
    public ItemInspectionResultBinding(
            @NonNull ConstraintLayout root,
            @NonNull TextView textZero,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull TextView tvDesc,
            @NonNull TextView tvReference,
            @NonNull TextView tvResult,
            @NonNull TextView tvUnit) {
        this.root = root;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.tvDesc = tvDesc;
        this.tvReference = tvReference;
        this.tvResult = tvResult;
        this.tvUnit = tvUnit;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemInspectionResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is passed as false, so parent only shapes layout params; addView attaches the
     * root when asked and fails on a null parent.
     */
    @NonNull
    public static ItemInspectionResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_inspection_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInspectionResultBinding bind(@NonNull View rootView) {
        // All twelve ids must exist as TextViews. text_zero to text_three are checked like the
        // rest, so removing them from the layout makes bind throw.
        return new ItemInspectionResultBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.text_zero),
                required(rootView, R.id.text_one),
                required(rootView, R.id.text_two),
                required(rootView, R.id.text_three),
                required(rootView, R.id.text_first),
                required(rootView, R.id.text_second),
                required(rootView, R.id.text_third),
                required(rootView, R.id.text_fourth),
                required(rootView, R.id.tv_desc),
                required(rootView, R.id.tv_reference),
                required(rootView, R.id.tv_result),
                required(rootView, R.id.tv_unit));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        // No view under rootView carries id, so the method fails immediately rather than returning
        // null to the constructor.
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
