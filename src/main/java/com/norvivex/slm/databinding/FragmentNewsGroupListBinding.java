package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * 消息列表
 */
public final class FragmentNewsGroupListBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    /**
     * Both image views share a type, so argument order alone decides which is first and which is
     * second.
     */
    @NonNull
    public final ImageView firstImageView;

    @NonNull
    public final ImageView secondImageView;

    /**
     * All views must be non-null. The final fields keep these instances fixed for the binding's
     * lifetime.
     */
    public FragmentNewsGroupListBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageView firstImageView,
            @NonNull ImageView secondImageView
    ) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.firstImageView = firstImageView;
        this.secondImageView = secondImageView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}
