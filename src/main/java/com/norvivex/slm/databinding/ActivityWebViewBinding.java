package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
     * frameLayout is accepted but kept in no field. titleText is passed before hintText, the
     * reverse of the field order. Both are TextView, so a swapped call still compiles.
     */
    public ActivityWebViewBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout innerLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull ImageView iconImage,
            @NonNull TextView titleText,
            @NonNull TextView hintText) {
        this.rootLayout = root;
        this.innerLayout = innerLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    /**
     * 获取根视图
     *
     * @return 根布局LinearLayout
     */
    @Override
    @NonNull
    public View getRoot() {
        // Returns the root argument. rootLayout is final, so every call returns the same instance.
        return rootLayout;
    }

}
