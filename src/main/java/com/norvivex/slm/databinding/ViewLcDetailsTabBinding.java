/*
 * Binds the view_lc_details_tab layout: a LinearLayout root with a FrameLayout, a TabLayout and a
 * ViewPager2. inflate builds the tree and bind finds the three children by id through required,
 * passing them to the constructor in that order. The binding only stores views; it sets no adapter
 * and does not link tabLayout to viewPager.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewLcDetailsTabBinding implements ViewBinding {
    @NonNull public final FrameLayout fragmentContext;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ViewPager2 viewPager;

    @NonNull public final LinearLayout rootLayout;

    public ViewLcDetailsTabBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout fragmentContext,
            @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.fragmentContext = fragmentContext;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static ViewLcDetailsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLcDetailsTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // always receives that root; addView runs only when asked.
    View root = inflater.inflate(R.layout.view_lc_details_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLcDetailsTabBinding bind(@NonNull View rootView) {
    // Throws ClassCastException for a non-LinearLayout root and NullPointerException for the first
    // missing of the three ids.
    return new ViewLcDetailsTabBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.fragment_context),
        required(rootView, R.id.tab_layout),
        required(rootView, R.id.view_pager));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
