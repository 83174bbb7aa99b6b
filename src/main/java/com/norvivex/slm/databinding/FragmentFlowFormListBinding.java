package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * Typed holder for the flow form list views.
 */
public final class FragmentFlowFormListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    /**
     * ImageFilterView extends ImageView, but it is kept apart from the imageView field.
     */
    @NonNull
    public final ImageFilterView imageFilterView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Views must be non-null. The final fields keep these exact instances for the binding's
     * lifetime.
     */
    public FragmentFlowFormListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageFilterView imageFilterView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.imageFilterView = imageFilterView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always returns the same constraint layout root.
        return rootLayout;
    }

}
