/*
 * Exposes the views of the item_form_view layout as final, typed fields under a ShadowLayout root.
 * inflate builds the tree and calls bind, which resolves 24 ids with required and passes them to
 * the constructor in parameter order. The constructor's parameter names do not describe what
 * arrives; bind's argument order alone fixes which view lands in each field.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemFormViewBinding implements ViewBinding {
    /**
     * bind casts the top of the layout to ShadowLayout, so that element must be one.
     */
    @NonNull
    public final ShadowLayout root;

    /**
     * It is found under iv_icon and arrives as the constructor's third parameter.
     */
    @NonNull
    public final ShapeableImageView ivIcon;

    /**
     * They are filled from layout_first, layout_second and layout_third, which arrive as
     * layoutCode, layoutDate and layoutCreatedAt.
     */
    @NonNull
    public final LinearLayout layoutFirst, layoutSecond, layoutThird;

    /**
     * They come from layout_fifth, layout_sixth and layout_seventh, which arrive through the
     * parameters layoutAddress, layoutProcessor and layoutMobile.
     */
    @NonNull
    public final LinearLayout  layoutFifth,  layoutSixth,  layoutSeventh;

    /**
     * They are filled from text_first, text_second and text_third, which arrive as nameTV,
     * addressTV and createdAtTV.
     */
    @NonNull
    public final TextView textFirst, textSecond, textThird;

    @NonNull
    public final View divider;
    @NonNull
    public final LinearLayout layoutList;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout llLabel;

    @NonNull
    public final LinearLayout llRightUpLabel;

    @NonNull
    public final LinearLayout llViewTitles;

    @NonNull
    public final TextView tvBtn;

    @NonNull
    public final TextView tvBtn1;

    @NonNull
    public final TextView tvBtn2;

    @NonNull
    public final View vLine;


    /**
     * Each argument lands by position, not by name. For example, the fourth argument, resolved
     * from layout_first, arrives as layoutCode and is stored as layoutFirst. Renaming a parameter
     * changes nothing, but moving one shifts every later view.
     */
    public ItemFormViewBinding(
            @NonNull ShadowLayout root,
            @NonNull FillFrameLabel label,
            @NonNull ShapeableImageView shapeableImageView,

            @NonNull LinearLayout layoutCode,
            @NonNull LinearLayout layoutDate,
            @NonNull LinearLayout layoutCreatedAt,
            @NonNull LinearLayout layoutName,

            @NonNull LinearLayout layoutAddress,
            @NonNull LinearLayout layoutProcessor,
            @NonNull LinearLayout layoutMobile,
            @NonNull TextView nameTV,
            @NonNull TextView addressTV,
            @NonNull TextView createdAtTV,
            @NonNull TextView processorTV,
            @NonNull View divider,
            @NonNull LinearLayout layoutList,
            @NonNull LinearLayout layoutTitle,
            @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout llLabel,
            @NonNull LinearLayout llRightUpLabel,
            @NonNull LinearLayout llViewTitles,
            @NonNull TextView tvBtn,
            @NonNull TextView tvBtn1,
            @NonNull TextView tvBtn2,
            @NonNull View vLine) {
        this.root = root;
        this.ivIcon = shapeableImageView;

        this.layoutFirst = layoutCode;
        this.layoutSecond = layoutDate;
        this.layoutThird = layoutCreatedAt;
        this.layoutFifth = layoutAddress;
        this.layoutSixth = layoutProcessor;
        this.layoutSeventh = layoutMobile;

        this.textFirst = nameTV;
        this.textSecond = addressTV;
        this.textThird = createdAtTV;
        this.divider = divider;
        this.layoutList = layoutList;
        this.layoutTitle = layoutTitle;
        this.linearLayout = linearLayout;
        this.llLabel = llLabel;
        this.llRightUpLabel = llRightUpLabel;
        this.llViewTitles = llViewTitles;
        this.tvBtn = tvBtn;
        this.tvBtn1 = tvBtn1;
        this.tvBtn2 = tvBtn2;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root keeps no container layout params and stays detached.
     */
    @NonNull
    public static ItemFormViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent with attachToRoot false, so parent shapes the layout params only.
     * addView then attaches the root when attachToParent is true, which needs a non-null parent.
     */
    @NonNull
    public static ItemFormViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_form_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFormViewBinding bind(@NonNull View rootView) {
        // All 24 ids must resolve, label, layout_name and processor_tv included. label must be a
        // FillFrameLabel because its parameter is typed that way. Otherwise NullPointerException
        // or ClassCastException leaves the caller with no binding.
        return new ItemFormViewBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.label),
                required(rootView, R.id.iv_icon),
                required(rootView, R.id.layout_first),
                required(rootView, R.id.layout_second),
                required(rootView, R.id.layout_third),
                required(rootView, R.id.layout_name),
                required(rootView, R.id.layout_fifth),
                required(rootView, R.id.layout_sixth),
                required(rootView, R.id.layout_seventh),
                required(rootView, R.id.text_first),
                required(rootView, R.id.text_second),
                required(rootView, R.id.text_third),
                required(rootView, R.id.processor_tv),
                required(rootView, R.id.divider),
                required(rootView, R.id.layout_list),
                required(rootView, R.id.layout_title),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.ll_label),
                required(rootView, R.id.ll_right_up_label),
                required(rootView, R.id.ll_view_titles),
                required(rootView, R.id.tv_btn),
                required(rootView, R.id.tv_btn1),
                required(rootView, R.id.tv_btn2),
                required(rootView, R.id.v_line));
    }

    /**
     * T is inferred from each constructor parameter, so this one helper returns FillFrameLabel,
     * LinearLayout, TextView or plain View as each call needs.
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
