/*
 * Wraps the child_lc_details_sub_form layout in a binding with three final fields: the
 * LinearLayout root, the content_layout view and the title_text view. inflate creates the layout
 * and calls bind, whose two lookups must both succeed before the constructor stores the views.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * LC明细子表单视图绑定类
 * ViewBinding generated from XML: child_lc_details_sub_form.xml
 */
public final class ChildLcDetailsSubFormBinding implements ViewBinding {

    /**
     * 根布局(线性布局)
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Typed LinearLayout, so R.id.content_layout must inflate as that class or a subclass, or bind
     * throws ClassCastException.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;

    /**
     * @param root            -- 根布局(线性布局)
     * @param contentLayout   -- 内容布局
     * @param titleText       -- 标题文本
     */
    public ChildLcDetailsSubFormBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView titleText) {
        this.rootLayout = root;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
    }

    /**
     * 获取根布局(线性布局)
     *
     * @return LinearLayout -- 根布局(线性布局)
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChildLcDetailsSubFormBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the inflated root carries no layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildLcDetailsSubFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the LinearLayout root itself is returned for bind.
        View root = inflater.inflate(R.layout.child_lc_details_sub_form, parent, false);
        // A true flag requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildLcDetailsSubFormBinding bind(@NonNull View rootView) {
        // content_layout is looked up before title_text, so if both are absent the message names
        // content_layout.
        return new ChildLcDetailsSubFormBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.content_layout),
                required(rootView, R.id.title_text));
    }

    /**
     * findViewById covers rootView and its descendants, and a miss throws with the id's resource
     * name.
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
