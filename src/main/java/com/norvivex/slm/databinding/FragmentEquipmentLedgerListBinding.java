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
 * 设备台账-台账列表
 */
public final class FragmentEquipmentLedgerListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    /**
     * ImageFilterView is itself an ImageView subclass, yet it is held in a field separate from
     * imageView.
     */
    @NonNull
    public final ImageFilterView imageFilterView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Every view must be non-null. Each is stored once in a final field and never replaced.
     */
    public FragmentEquipmentLedgerListBinding(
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
        // Returns the constraint layout root, the same instance on every call.
        return rootLayout;
    }
}
