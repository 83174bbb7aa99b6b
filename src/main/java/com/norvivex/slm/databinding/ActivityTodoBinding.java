/*
 * Binds the activity_todo layout: a LinearLayout root with a time-sort check box, a TabLayout and
 * two ViewPager2 widgets found by the ids view_pager and view_pager2. inflate creates the tree and
 * calls bind, which passes each found view to the constructor in lookup order.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

/**
 * Same tab and pager pair as ActivityNewsBinding, plus cbTimeSort; getRoot returns the
 * LinearLayout root, not the TabLayout or ViewPager2.
 */
public final class ActivityTodoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbTimeSort;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * From view_pager, a different id from viewPager2's view_pager2, so the two fields can hold
   * different pagers.
   */
  @NonNull
  public final ViewPager2 viewPager;
  @NonNull
  public final ViewPager2 viewPager2;


  /**
   * viewPager and viewPager2 share a type, so only their order tells them apart. Swapping them
   * compiles but binds each field to the other id's pager.
   */
  public ActivityTodoBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbTimeSort,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.cbTimeSort = cbTimeSort;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returning the layout's root rather than the parent lets bind cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_todo, parent, false);
    // With true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoBinding bind(@NonNull View rootView) {
    // Lookups run cb_time_sort, tab_layout, view_pager, view_pager2, and the first absent id is
    // the one reported.
    return new ActivityTodoBinding(
        (LinearLayout) rootView,
        required(rootView, R.id.cb_time_sort),
        required(rootView, R.id.tab_layout),
        required(rootView, R.id.view_pager),
        required(rootView, R.id.view_pager2));
  }

  /**
   * Missing ids become NullPointerExceptions with the resource name. Type mismatches fail as
   * ClassCastException in bind.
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
