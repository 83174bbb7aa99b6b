/*
 * Inflates or wraps the fragment_common_form_detail layout and keeps typed references to its
 * LinearLayout root and four distinct children, three of which are stored under two field names
 * each. inflate builds the tree, bind fetches each child through required and passes the views by
 * position, and getRoot returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.norvivex.slm.ui.form.FormAutoBuildButtonLayout;

import com.dorvovio.library.MultiTypeLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentCommonFormDetailBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FormAutoBuildButtonLayout btnLayout;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final MultiTypeLayout multiTypeLayout;

    @NonNull
    public final ScrollView sv;
    @NonNull
    public final ViewGroup detailViewLayout;

    @NonNull
    public final FormAutoBuildButtonLayout layoutAutoButtonList;

    @NonNull
    public final ScrollView scrollView;


    /**
     * The container argument fills contentLayout. Same-typed parameters, such as btnLayout and
     * layoutAutoButtonList, are told apart only by position.
     */
    public FragmentCommonFormDetailBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout container,
                                           @NonNull FormAutoBuildButtonLayout btnLayout,
                                           @NonNull MultiTypeLayout multiTypeLayout,
                                           @NonNull ScrollView sv,
                                           @NonNull ViewGroup detailViewLayout,
                                           @NonNull FormAutoBuildButtonLayout layoutAutoButtonList,
                                           @NonNull ScrollView scrollView) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.contentLayout = container;
        this.multiTypeLayout = multiTypeLayout;
        this.sv = sv;
        this.detailViewLayout = detailViewLayout;
        this.layoutAutoButtonList = layoutAutoButtonList;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCommonFormDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout parameters. The root is attached afterwards
     * when attachToParent is true, so parent must be non-null then.
     */
    @NonNull
    public static FragmentCommonFormDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_common_form_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommonFormDetailBinding bind(@NonNull View rootView) {
        // detail_view_layout fills contentLayout and detailViewLayout, layout_auto_button_list
        // fills btnLayout and layoutAutoButtonList, and scroll_view fills sv and scrollView, so
        // each pair is one view. detail_view_layout must be a LinearLayout for the first of its
        // two uses to succeed.
        return new FragmentCommonFormDetailBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.detail_view_layout),
                required(rootView, R.id.layout_auto_button_list),
                required(rootView, R.id.multi_type_layout),
                required(rootView, R.id.scroll_view),
                required(rootView, R.id.detail_view_layout),
                required(rootView, R.id.layout_auto_button_list),
                required(rootView, R.id.scroll_view));
    }

    /**
     * A missing ID throws NullPointerException with its resource name. A wrong view class fails at
     * the call site with ClassCastException.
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
