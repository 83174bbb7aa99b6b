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
 * 设备详情-报警记录
 */
public final class FragmentEquipmentDetailsAlarmListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final ImageFilterView imageFilterView;

    @NonNull
    public final TextView textView;

    /**
     * All views must be non-null. Every field is final, so each view is fixed once it is stored.
     */
    public FragmentEquipmentDetailsAlarmListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull ImageFilterView imageFilterView,
            @NonNull ImageView imageView,
            @NonNull TextView textView
    ) {
        this.rootLayout = rootLayout;
        this.keywordSearchText = keywordSearchText;
        this.imageFilterView = imageFilterView;
        this.textView = textView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Root of the alarm record screen. The same instance is returned on every call.
        return rootLayout;
    }
}
