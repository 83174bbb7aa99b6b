package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * 消息
 */
public final class FragmentNewsListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * This is a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View dividerView;

    /**
     * All views must be non-null. The final fields keep these exact instances for the binding's
     * lifetime.
     */
    public FragmentNewsListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageView imageView,
            @NonNull TextView textView,
            @NonNull View dividerView
    ) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.imageView = imageView;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Returns the same root on every call.
        return rootLayout;
    }

}
