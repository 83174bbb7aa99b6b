/*
 * Collects typed references to the views of the activity_web_view layout, which has a LinearLayout
 * root. inflate builds the tree and forwards its root to bind. bind looks up eleven children by id
 * through required, and the constructor copies ten of them into final fields, dropping
 * frameLayout. A missing id or a view of an unexpected class makes bind throw, so a constructed
 * binding always has every field set. getRoot hands back the same LinearLayout that bind was
 * given.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * WebView浏览器Activity视图绑定类
 * ViewBinding generated from XML: activity_web_view.xml
 */
public final class ActivityWebViewBinding implements ViewBinding {

    /**
     * 根布局（LinearLayout）
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayout innerLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView titleText;
    /**
     * Declared only as ViewGroup, so any layout class at R.id.ll_toolbar_right passes the cast in
     * bind. Callers get only ViewGroup methods unless they cast further.
     */
    @NonNull
    public final ViewGroup llToolbarRight;

    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * Typed as plain View, so the lookup of R.id.toolbar_close accepts a view of any class. Only
     * View methods such as setOnClickListener are available without a cast.
     */
    @NonNull
    public final View toolbarClose;

    @NonNull
    public final TextView tvToolbarBack;

    @NonNull
    public final TextView tvToolbarTitle;


    /**
     * frameLayout must exist and be a FrameLayout for bind to succeed, yet no field keeps it.
     * titleText comes before hintText here, the reverse of the field order. Both are TextView, so
     * only their position tells them apart.
     */
    public ActivityWebViewBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout innerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView hintText,
            @NonNull ViewGroup llToolbarRight,
            @NonNull RelativeLayout rlToolbar,
            @NonNull View toolbarClose,
            @NonNull TextView tvToolbarBack,
            @NonNull TextView tvToolbarTitle) {
        this.rootLayout = root;
        this.innerLayout = innerLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.hintText = hintText;
        this.llToolbarRight = llToolbarRight;
        this.rlToolbar = rlToolbar;
        this.toolbarClose = toolbarClose;
        this.tvToolbarBack = tvToolbarBack;
        this.tvToolbarTitle = tvToolbarTitle;
    }

    /**
     * 获取根视图
     *
     * @return 根布局LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to generate layout params from, so the
        // root gets none from its XML layout attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated LinearLayout itself, and
        // attaching is left to the step below.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        // A true attachToParent with a null parent reaches addView on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so when several ids are absent, the first one in
        // this order is the one named in the exception.
        return new ActivityWebViewBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.frame_layout),
                required(rootView, R.id.inner_layout),
                required(rootView, R.id.content_layout),
                required(rootView, R.id.icon_image),
                required(rootView, R.id.title_text),
                required(rootView, R.id.hint_text),
                required(rootView, R.id.ll_toolbar_right),
                required(rootView, R.id.rl_toolbar),
                required(rootView, R.id.toolbar_close),
                required(rootView, R.id.tv_toolbar_back),
                required(rootView, R.id.tv_toolbar_title));
    }

    /**
     * T is erased to View inside this method, so no class check happens here. The checked cast is
     * inserted where the result meets the typed constructor parameter in bind.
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
