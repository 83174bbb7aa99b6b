/*
 * Wraps the item_equipment_select layout in final, typed view references. inflate creates the tree
 * and defers to bind, which casts the root to ShadowLayout, finds every id through required and
 * passes the results to the constructor strictly by position. Apart from the root, ivSelected is
 * the only stored view looked up once. Every other stored view is reached through two fields: one
 * with a generic name and one named after its id.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.widget.label.FillFrameLabel;
import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * The binding is immutable once constructed; its final fields are its only state.
 */
public final class ItemEquipmentSelectBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    /**
     * It is resolved from iv_selected and has no second name in this binding.
     */
    @NonNull
    public final ImageView ivSelected;

    /**
     * This is the same view as ivEquipmentIcon; both come from iv_equipment_icon.
     */
    @NonNull
    public final ImageView imageSecond;

    /**
     * This is the same view as tvEquipmentName, resolved from tv_equipment_name.
     */
    @NonNull
    public final TextView textFirst;

    /**
     * This is the same view as tvEquipmentCode, resolved from tv_equipment_code.
     */
    @NonNull
    public final TextView textSecond;

    /**
     * It is bound to tv_equipment_online together with tvEquipmentOnline, so that view must be a
     * FillFrameLabel for the cast in bind to pass.
     */
    @NonNull
    public final FillFrameLabel fillLabel;

    /**
     * This is the same view as tvEquipmentModel, from tv_equipment_model.
     */
    @NonNull
    public final TextView textThird;

    /**
     * This is the same view as tvEquipmentCustomerName, from tv_equipment_customer_name.
     */
    @NonNull
    public final TextView textFourth;
    /**
     * They share tv_equipment_inventory and tv_equipment_quality_state with tvEquipmentInventory
     * and tvEquipmentQualityState, which puts the same FillFrameLabel requirement on those two
     * views.
     */
    @NonNull
    public final FillFrameLabel fillLabelSecond, fillLabelThird;
    @NonNull
    public final ImageView ivEquipmentIcon;

    @NonNull
    public final TextView tvEquipmentCode;

    @NonNull
    public final TextView tvEquipmentCustomerName;

    @NonNull
    public final TextView tvEquipmentInventory;

    @NonNull
    public final TextView tvEquipmentModel;

    @NonNull
    public final TextView tvEquipmentName;

    @NonNull
    public final TextView tvEquipmentOnline;

    @NonNull
    public final TextView tvEquipmentQualityState;


    /**
     * Parameters line up with bind's arguments by index, so textOne, textTwo and textThree receive
     * the views at text_one, text_two and text_three, and textFirst receives the one at
     * tv_equipment_name.
     */
    public ItemEquipmentSelectBinding(
            @NonNull ShadowLayout root,
            @NonNull ImageView ivSelected,
            @NonNull ImageView imageSecond,
            @NonNull TextView textOne,
            @NonNull TextView textTwo,
            @NonNull TextView textThree,
            @NonNull TextView textFirst,
            @NonNull TextView textSecond,
            @NonNull FillFrameLabel fillLabel,
            @NonNull TextView textThird,
            @NonNull TextView textFourth,
            @NonNull FillFrameLabel fillLabelSecond,
            @NonNull FillFrameLabel fillLabelThird,
            @NonNull ImageView ivEquipmentIcon,
            @NonNull TextView tvEquipmentCode,
            @NonNull TextView tvEquipmentCustomerName,
            @NonNull TextView tvEquipmentInventory,
            @NonNull TextView tvEquipmentModel,
            @NonNull TextView tvEquipmentName,
            @NonNull TextView tvEquipmentOnline,
            @NonNull TextView tvEquipmentQualityState) {
        this.root = root;
        this.ivSelected = ivSelected;
        this.imageSecond = imageSecond;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.fillLabel = fillLabel;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.fillLabelSecond = fillLabelSecond;
        this.fillLabelThird = fillLabelThird;
        this.ivEquipmentIcon = ivEquipmentIcon;
        this.tvEquipmentCode = tvEquipmentCode;
        this.tvEquipmentCustomerName = tvEquipmentCustomerName;
        this.tvEquipmentInventory = tvEquipmentInventory;
        this.tvEquipmentModel = tvEquipmentModel;
        this.tvEquipmentName = tvEquipmentName;
        this.tvEquipmentOnline = tvEquipmentOnline;
        this.tvEquipmentQualityState = tvEquipmentQualityState;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Same as calling inflate(inflater, null, false): no parent supplies layout params and nothing
     * is attached.
     */
    @NonNull
    public static ItemEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent without attaching, so layout params come from parent, then adds the
     * root only if asked. Passing true with a null parent fails in addView with
     * NullPointerException.
     */
    @NonNull
    public static ItemEquipmentSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_equipment_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException from required at the first absent id, text_one, text_two and
     * text_three included. Throws ClassCastException if the root is not a ShadowLayout.
     */
    @NonNull
    public static ItemEquipmentSelectBinding bind(@NonNull View rootView) {
        return new ItemEquipmentSelectBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.iv_selected),
                required(rootView, R.id.iv_equipment_icon),
                required(rootView, R.id.text_one),
                required(rootView, R.id.text_two),
                required(rootView, R.id.text_three),
                required(rootView, R.id.tv_equipment_name),
                required(rootView, R.id.tv_equipment_code),
                required(rootView, R.id.tv_equipment_online),
                required(rootView, R.id.tv_equipment_model),
                required(rootView, R.id.tv_equipment_customer_name),
                required(rootView, R.id.tv_equipment_inventory),
                required(rootView, R.id.tv_equipment_quality_state),
                required(rootView, R.id.iv_equipment_icon),
                required(rootView, R.id.tv_equipment_code),
                required(rootView, R.id.tv_equipment_customer_name),
                required(rootView, R.id.tv_equipment_inventory),
                required(rootView, R.id.tv_equipment_model),
                required(rootView, R.id.tv_equipment_name),
                required(rootView, R.id.tv_equipment_online),
                required(rootView, R.id.tv_equipment_quality_state));
    }

    /**
     * Returns the view carrying id anywhere under rootView, rootView itself included. The cast to
     * T takes effect in the caller after erasure.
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
