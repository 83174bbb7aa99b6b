/*
 * Binds item_view_application under a ShadowLayout root, exposing a CheckBox, a RelativeLayout and
 * a RecyclerView found by id. bind resolves cb_show_app, relativeLayout and rv_form in that order,
 * and the constructor stores them along with a second reference to the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ItemViewApplicationBinding implements ViewBinding {
    @NonNull
    public final ShadowLayout root;

    /**
     * It comes from cb_show_app, so the field name and the id differ.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final RecyclerView rvForm;
    /**
     * This is the same object as root, copied in the constructor.
     */
    @NonNull
    public final ShadowLayout rootView;


    public ItemViewApplicationBinding(
            @NonNull ShadowLayout root,
            @NonNull CheckBox checkBox,
            @NonNull RelativeLayout relativeLayout,
            @NonNull RecyclerView rvForm) {
        this.root = root;
        this.checkBox = checkBox;
        this.relativeLayout = relativeLayout;
        this.rvForm = rvForm;
        // This line must stay after this.root = root, because the compiler rejects reading a blank
        // final field through this before it is assigned.
        this.rootView = this.root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemViewApplicationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false during inflation; the root is attached by addView only when
     * attachToParent is true.
     */
    @NonNull
    public static ItemViewApplicationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_view_application, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemViewApplicationBinding bind(@NonNull View rootView) {
        // There are three lookups; the layout must hold a CheckBox at cb_show_app, a
        // RelativeLayout at relativeLayout and a RecyclerView at rv_form.
        return new ItemViewApplicationBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.cb_show_app),
                required(rootView, R.id.relativeLayout),
                required(rootView, R.id.rv_form));
    }

    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        return view;
    }
}
