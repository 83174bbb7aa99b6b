/*
 * Inflates or wraps the fragment_lorvo_dex_details layout and keeps typed references to its
 * LinearLayout root, a SmartRefreshHorizontal, a ViewPager2 and four TextViews. inflate builds the
 * tree, bind fetches each child by ID through required and passes the views by position, and
 * getRoot returns the root.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.horizontal.SmartRefreshHorizontal;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class FragmentLorvoDexDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final SmartRefreshHorizontal refreshLayout;

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvLast;

    @NonNull
    public final TextView tvNext;


    /**
     * Parameter names differ from the fields: tvDate fills dateText, tvTitle fills titleText and
     * vp fills viewPager2. The four TextView parameters are told apart only by position.
     */
    public FragmentLorvoDexDetailsBinding(@NonNull LinearLayout rootView,
                                            @NonNull FrameLayout fakeBottom,
                                            @NonNull SmartRefreshHorizontal refreshLayout,
                                            @NonNull TextView tvDate, @NonNull TextView tvTitle,
                                            @NonNull ViewPager2 vp,
                                            @NonNull TextView tvLast,
                                            @NonNull TextView tvNext) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.dateText = tvDate;
        this.titleText = tvTitle;
        this.viewPager2 = vp;
        this.tvLast = tvLast;
        this.tvNext = tvNext;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLorvoDexDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent serves the inflater only for layout parameters. The root is added afterwards when
     * attachToParent is true, so parent must then be non-null.
     */
    @NonNull
    public static FragmentLorvoDexDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_lorvo_dex_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLorvoDexDetailsBinding bind(@NonNull View rootView) {
        // fake_bottom must exist as a FrameLayout for bind to succeed, and refresh_layout must be
        // a SmartRefreshHorizontal or the cast throws. Children are checked in argument order, so
        // fake_bottom is reported first when several are missing.
        return new FragmentLorvoDexDetailsBinding(
                (LinearLayout) rootView,
                required(rootView, R.id.fake_bottom),
                (SmartRefreshHorizontal) required(rootView, R.id.refresh_layout),
                required(rootView, R.id.date_text),
                required(rootView, R.id.title_text),
                required(rootView, R.id.view_pager2),
                required(rootView, R.id.tv_last),
                required(rootView, R.id.tv_next));
    }

    /**
     * A missing ID throws NullPointerException with its package:id/name resource name. A view of
     * the wrong class fails at the call site, where T is inferred.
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
