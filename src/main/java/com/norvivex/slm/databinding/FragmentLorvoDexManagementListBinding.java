/*
 * Binds fragment_lorvo_dex_management_list's calendar, three check boxes, keyword search field,
 * read-status frame, filter image and placeholder into final fields. bind builds sixteen
 * constructor arguments: the cast root plus fifteen views resolved by ID through required in a
 * fixed order. Several IDs are looked up twice, so pairs of fields such as firstCheckBox and
 * cbAllDaily reference the same widget, and a change made through either one shows through both. A
 * missing ID throws NullPointerException naming the resource.
 */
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
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentLorvoDexManagementListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CalendarView calendarView;

    /**
     * Bound to cb_all_daily, the same view as cbAllDaily. secondCheckBox and thirdCheckBox
     * likewise share cb_has_been_read and cb_template_name with cbHasBeenRead and cbTemplateName.
     */
    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    /**
     * Holds the same et_key view as etKey.
     */
    @NonNull
    public final KeywordSearchText keywordSearchText;

    @NonNull
    public final FrameLayout flHasBeenRead;

    /**
     * Holds the iv_high_filter view, the one ivHighFilter also references, typed here as a plain
     * ImageView.
     */
    @NonNull
    public final ImageView imageView;

    /**
     * Bound to placeholder_view. Only the View type is required, so any widget class in the layout
     * satisfies the cast.
     */
    @NonNull
    public final View placeholderView;
    @NonNull
    public final CheckBox cbAllDaily;

    @NonNull
    public final CheckBox cbHasBeenRead;

    @NonNull
    public final CheckBox cbTemplateName;

    @NonNull
    public final KeywordSearchText etKey;

    @NonNull
    public final ImageFilterView ivHighFilter;


    /**
     * The sixteen parameters are positional, and many share a type: six CheckBox and two
     * KeywordSearchText parameters. A reordering in bind therefore still compiles but misassigns
     * widgets.
     */
    public FragmentLorvoDexManagementListBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull CalendarView calendarView,
            @NonNull CheckBox firstCheckBox,
            @NonNull CheckBox secondCheckBox,
            @NonNull CheckBox thirdCheckBox,
            @NonNull KeywordSearchText keywordSearchText,
            @NonNull FrameLayout flHasBeenRead,
            @NonNull ImageFilterView imageFilterView,
            @NonNull ImageView imageView,
            @NonNull LinearLayout linearLayout,
            @NonNull View placeholderView
    ,
            @NonNull CheckBox cbAllDaily,
            @NonNull CheckBox cbHasBeenRead,
            @NonNull CheckBox cbTemplateName,
            @NonNull KeywordSearchText etKey,
            @NonNull ImageFilterView ivHighFilter) {
        this.rootLayout = rootLayout;
        this.calendarView = calendarView;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.keywordSearchText = keywordSearchText;
        this.flHasBeenRead = flHasBeenRead;
        this.imageView = imageView;
        this.placeholderView = placeholderView;
        this.cbAllDaily = cbAllDaily;
        this.cbHasBeenRead = cbHasBeenRead;
        this.cbTemplateName = cbTemplateName;
        this.etKey = etKey;
        this.ivHighFilter = ivHighFilter;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentLorvoDexManagementListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLorvoDexManagementListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates the fixed fragment_lorvo_dex_management_list resource, with parent
        // supplying layout params only. Attaching is a separate step that needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_lorvo_dex_management_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLorvoDexManagementListBinding bind(@NonNull View rootView) {
        // The fifteen lookups run left to right, so the first missing ID in this list is the one
        // reported. A repeated ID simply returns the same view again.
        return new FragmentLorvoDexManagementListBinding(
                (ConstraintLayout) rootView,
                required(rootView, R.id.calendar_view),
                required(rootView, R.id.cb_all_daily),
                required(rootView, R.id.cb_has_been_read),
                required(rootView, R.id.cb_template_name),
                required(rootView, R.id.et_key),
                required(rootView, R.id.fl_has_been_read),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.iv_high_filter),
                required(rootView, R.id.linear_layout),
                required(rootView, R.id.placeholder_view),
                required(rootView, R.id.cb_all_daily),
                required(rootView, R.id.cb_has_been_read),
                required(rootView, R.id.cb_template_name),
                required(rootView, R.id.et_key),
                required(rootView, R.id.iv_high_filter));
    }

    /**
     * findViewById also matches rootView itself when its ID equals id.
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
