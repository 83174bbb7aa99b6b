/*
 * Binds the activity_daq_manager layout, a ConstraintLayout root with a keyword search field, a
 * filter icon and a divider. bind looks up et_key twice and iv_high_filter three times. So
 * searchInput and etKey are one widget, and filterIcon and ivHighFilter are one widget.
 */
package com.norvivex.slm.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.norvivex.slm.view.keywordSearch.KeywordSearchText;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.norvivex.slm.R;

public final class ActivityDaqManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final KeywordSearchText searchInput;

  @NonNull
  public final ImageFilterView filterIcon;

  @NonNull
  public final View divider;
  @NonNull
  public final KeywordSearchText etKey;

  @NonNull
  public final ImageView ivHighFilter;


  /**
   * filterImage is taken and dropped, so it adds one more iv_high_filter lookup but no field.
   * iv_high_filter must pass as both ImageFilterView and ImageView, and et_key as
   * KeywordSearchText under both names.
   */
  public ActivityDaqManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull KeywordSearchText searchInput, @NonNull ImageFilterView filterIcon,
      @NonNull ImageView filterImage, @NonNull View divider,
      @NonNull KeywordSearchText etKey,
      @NonNull ImageView ivHighFilter) {
    this.rootLayout = rootLayout;
    this.searchInput = searchInput;
    this.filterIcon = filterIcon;
    this.divider = divider;
    this.etKey = etKey;
    this.ivHighFilter = ivHighFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityDaqManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDaqManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws NullPointerException after
    // inflation.
    View root = inflater.inflate(R.layout.activity_daq_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDaqManagerBinding bind(@NonNull View rootView) {
    return new ActivityDaqManagerBinding(
        (ConstraintLayout) rootView,
        required(rootView, R.id.et_key),
        required(rootView, R.id.iv_high_filter),
        required(rootView, R.id.iv_high_filter),
        required(rootView, R.id.divider),
        required(rootView, R.id.et_key),
        required(rootView, R.id.iv_high_filter));
  }

  /**
   * Returns the view under id or throws NullPointerException with the id's resource name. The same
   * id may be fetched several times, and each call returns the same view.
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
