package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.calendar.CalendarView;
import com.norvivex.slm.view.keywordSearch.KeywordSearchText;

/**
 * Typed holder for the daily paper management list views.
 */
public final class FragmentLorvoDexManagementListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CalendarView calendarView;

    /**
     * The three check boxes share one type, so constructor argument order alone decides which box
     * each field names.
     */
    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final View placeholderView;

    /**
     * Every view passed in must be non-null. The fields are final, so a binding keeps these exact
     * instances for its whole lifetime.
     */
    public FragmentLorvoDexManagementListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CalendarView calendarView,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageFilterView imageFilterView,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull View placeholderView
    ) {
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.keywordSearchText = keywordSearchText;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
    }

    @NonNull
    @Override
    public View getRoot() {
        // Always returns the same root layout instance.
        return rootLayout;
    }

}
