/*
 * Binds view_form_tab, a LinearLayout root, to a FrameLayout, a Space, a TabLayout and a
 * ViewPager2, each from its own id with no aliases. inflate builds the tree and bind looks up the
 * four ids through required, throwing NullPointerException naming any that is absent.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ViewFormTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Resolved from R.id.fragment_context, cast to FrameLayout at the bind call.
   */
  @NonNull
  public final FrameLayout fragmentContext;

  /**
   * Even a Space with no drawing is required; removing it from the layout makes bind fail.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public ViewFormTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragmentContext,
      @NonNull Space space, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.fragmentContext = fragmentContext;
    this.space = space;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false keeps the returned view the LinearLayout root for bind's cast.
    View root = inflater.inflate(R.layout.view_form_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormTabBinding bind(@NonNull View rootView) {
    // Four lookups, one per field, in constructor order.
    return new ViewFormTabBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.fragment_context),
        required(rootView, R.id.space),
        required(rootView, R.id.tab_layout),
        required(rootView, R.id.view_pager));
  }

  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      // Thrown before the constructor runs, so no binding is built.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
