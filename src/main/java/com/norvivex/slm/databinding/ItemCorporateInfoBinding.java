/*
 * Binds the corporate info list item, which carries a check box, an avatar, a content layout, a
 * name text, a divider, a logo and further layout, text and line views. Either inflate overload
 * builds the layout and passes its root to bind. bind looks up nine ids through required in
 * argument order and hands the views to the constructor. The constructor stores each view in one
 * field.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemCorporateInfoBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    /**
     * Bound to the divider id; the constructor receives it through its parameter named view.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ShapeableImageView ivAvatar;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvName;
    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View vLien;


    /**
     * Parameters are positional and include pairs of LinearLayouts, TextViews and Views, so bind
     * must supply them in this exact order or views land in the wrong fields without a compile
     * error.
     */
    public ItemCorporateInfoBinding(@NonNull LinearLayout rootView,
                                     @NonNull CheckBox checkBox,
                                     @NonNull ShapeableImageView ivAvatar,
                                     @NonNull LinearLayout llContent,
                                     @NonNull TextView tvName,
                                     @NonNull View view,
                                     @NonNull ImageView ivLogo,
                                     @NonNull LinearLayout linearLayout,
                                     @NonNull TextView textView,
                                     @NonNull View vLien) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.divider = view;
        this.ivAvatar = ivAvatar;
        this.llContent = llContent;
        this.tvName = tvName;
        this.ivLogo = ivLogo;
        this.linearLayout = linearLayout;
        this.textView = textView;
        this.vLien = vLien;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root LinearLayout, which is separate from llContent and linearLayout.
        return rootView;
    }

    @NonNull
    public static ItemCorporateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCorporateInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so that bind receives the item root; layout params still come from
        // parent when it is given.
        View root = inflater.inflate(R.layout.item_corporate_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCorporateInfoBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right after the LinearLayout cast, so the first absent
        // id in this list is the one reported. For example, with both iv_logo and v_lien absent,
        // the message names iv_logo.
        return new ItemCorporateInfoBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.check_box),
                required(rootView, R.id.iv_avatar),
                required(rootView, R.id.ll_content),
                required(rootView, R.id.tv_name),
                required(rootView, R.id.divider),
                required(rootView, R.id.iv_logo),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.text_view),
                required(rootView, R.id.v_lien));
    }

    /**
     * T is inferred from the constructor slot each call fills, so, for example, the check_box view
     * is cast to CheckBox. A view of another class throws ClassCastException at that argument.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            // A null lookup result becomes this exception, naming the resource.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
