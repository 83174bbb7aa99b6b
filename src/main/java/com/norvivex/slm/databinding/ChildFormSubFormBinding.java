/*
 * Wraps the child_form_sub_form layout, rooted at a ShadowLayout, in typed fields. bind fetches
 * children by id, and the constructor stores them. It then fills linearLayoutChildList and
 * ivDelete by copying contentLayout and iconImage, so each of those pairs is one view with two
 * names. tvTitle and titleText both come from R.id.tv_title. Every lookup must succeed before the
 * constructor runs.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.mitara.shadowlayout.ShadowLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * 子表单组件视图绑定类
 * ViewBinding generated from XML: child_form_sub_form.xml
 */
public final class ChildFormSubFormBinding implements ViewBinding {

    /**
     * 根布局（ShadowLayout 自定义组件）
     */
    @NonNull
    public final ShadowLayout rootLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvTitle;
    /**
     * Assigned from contentLayout in the constructor, not looked up, so it always names the
     * content_layout view.
     */
    @NonNull
    public final LinearLayout linearLayoutChildList;

    /**
     * Copied from iconImage, the icon_image view, so listeners or images set on either field
     * affect one ImageView.
     */
    @NonNull
    public final ImageView ivDelete;



    /**
     * header must exist and be a LinearLayout for bind to succeed, but no field keeps it.
     * titleInput and tvTitle both receive the tv_title view from bind.
     */
    public ChildFormSubFormBinding(
            @NonNull ShadowLayout root,
            @NonNull ImageView expandButton,
            @NonNull LinearLayout header,
            @NonNull LinearLayout contentContainer,
            @NonNull TextView titleInput,
            @NonNull TextView tvTitle) {
        this.rootLayout = root;
        this.iconImage = expandButton;
        this.contentLayout = contentContainer;
        this.titleText = titleInput;
        this.tvTitle = tvTitle;
        // These copies must stay after the assignments they read. Reading a final field as this.x
        // before it is definitely assigned is a compile error.
        this.linearLayoutChildList = this.contentLayout;
        this.ivDelete = this.iconImage;
    }

    /**
     * 获取根View（ShadowLayout组件）
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ChildFormSubFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildFormSubFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view the ShadowLayout root, which
        // bind casts to.
        View root = inflater.inflate(R.layout.child_form_sub_form, parent, false);
        // parent must be non-null here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildFormSubFormBinding bind(@NonNull View rootView) {
        // Five lookups use four distinct ids. tv_title is searched twice and yields the same view
        // both times.
        return new ChildFormSubFormBinding(
                (ShadowLayout) rootView,
                required(rootView, R.id.icon_image),
                required(rootView, R.id.header),
                required(rootView, R.id.content_layout),
                required(rootView, R.id.tv_title),
                required(rootView, R.id.tv_title));
    }

    /**
     * A null lookup throws with the id's resource name, so the first absent id stops bind.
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
